/*
 * Maps a JSON response whose data key is an array into a list of DataBean elements, each holding
 * ten string fields and a list of tag strings. Gson fills fields by exact name and leaves missing
 * ones null; every getter returns the stored value and every setter replaces it.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Neither this class nor its DataBean is Serializable, unlike MelravelStoreInfo. Field names are the
 * exact JSON keys, and they are spelled differently from the store detail bean: SDLaLo here versus
 * SDLoLa there, and SDSDID versus SDIden.
 */
public class newServierliebiao {

    private String code;
    private String msg;
    /**
     * Null rather than empty when the data key is missing, so check before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String SDAddr;
        private String SDBuHo;
        private String SDCove;
        /**
         * SDDist is text, so sorting elements by it needs numeric parsing first; compared as
         * strings, "10" sorts before "9".
         */
        private String SDDist;
        private String SDLaLo;
        /**
         * SDLden and SDSDID are separate keys held side by side; neither is derived from the
         * other.
         */
        private String SDLden;
        private String SDMarg;
        private String SDName;
        private String SDSDID;
        private String SDStar;
        /**
         * getSDTags returns this list directly, so edits through the result change the element,
         * and it is null when the key is absent.
         */
        private List<String> SDTags;

        public String getSDAddr() {
            return SDAddr;
        }

        public void setSDAddr(String SDAddr) {
            this.SDAddr = SDAddr;
        }

        public String getSDBuHo() {
            return SDBuHo;
        }

        public void setSDBuHo(String SDBuHo) {
            this.SDBuHo = SDBuHo;
        }

        public String getSDCove() {
            return SDCove;
        }

        public void setSDCove(String SDCove) {
            this.SDCove = SDCove;
        }

        public String getSDDist() {
            return SDDist;
        }

        public void setSDDist(String SDDist) {
            this.SDDist = SDDist;
        }

        public String getSDLaLo() {
            return SDLaLo;
        }

        public void setSDLaLo(String SDLaLo) {
            this.SDLaLo = SDLaLo;
        }

        public String getSDLden() {
            return SDLden;
        }

        public void setSDLden(String SDLden) {
            this.SDLden = SDLden;
        }

        public String getSDMarg() {
            return SDMarg;
        }

        public void setSDMarg(String SDMarg) {
            this.SDMarg = SDMarg;
        }

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
        }

        public String getSDSDID() {
            return SDSDID;
        }

        public void setSDSDID(String SDSDID) {
            this.SDSDID = SDSDID;
        }

        public List<String> getSDTags() {
            return SDTags;
        }

        public void setSDTags(List<String> SDTags) {
            this.SDTags = SDTags;
        }

        public String getSDStar() {
            return SDStar;
        }

        public void setSDStar(String SDStar) {
            this.SDStar = SDStar;
        }
    }
}
