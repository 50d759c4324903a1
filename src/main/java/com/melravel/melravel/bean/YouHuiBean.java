/*
 * Maps a JSON response whose data key is an array into a list of DataBean elements, each with six
 * string fields and a selection flag. Gson fills fields by name; getters return the stored values
 * and setters replace them, with no checks.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Unlike MelravelStoreInfo, neither this class nor DataBean is Serializable, so they cannot be
 * written with Java serialization.
 */
public class YouHuiBean {

    private String code;
    private String msg;
    /**
     * A list, unlike MelravelStoreInfo's single object; it is null, not empty, when the key is
     * absent.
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

        /**
         * The CD fields are all strings, so any arithmetic on them needs parsing first.
         */
        private String CDAuID;
        private String CDFull;
        private String CDName;
        private String CDRedu;
        private String CDSDID;
        private String CDUDID;

        /**
         * Boxed Boolean, so it starts null rather than false. Unboxing getSelect() in a condition
         * throws NullPointerException until setSelect has stored a value or the JSON carried
         * isSelect.
         */
        private Boolean isSelect;

        public String getCDAuID() {
            return CDAuID;
        }

        public void setCDAuID(String CDAuID) {
            this.CDAuID = CDAuID;
        }

        public String getCDFull() {
            return CDFull;
        }

        public void setCDFull(String CDFull) {
            this.CDFull = CDFull;
        }

        public String getCDName() {
            return CDName;
        }

        public void setCDName(String CDName) {
            this.CDName = CDName;
        }

        public String getCDRedu() {
            return CDRedu;
        }

        public void setCDRedu(String CDRedu) {
            this.CDRedu = CDRedu;
        }

        public String getCDSDID() {
            return CDSDID;
        }

        public void setCDSDID(String CDSDID) {
            this.CDSDID = CDSDID;
        }

        public String getCDUDID() {
            return CDUDID;
        }

        public void setCDUDID(String CDUDID) {
            this.CDUDID = CDUDID;
        }


        public Boolean getSelect() {
            return isSelect;
        }

        public void setSelect(Boolean select) {
            isSelect = select;
        }

    }
}
