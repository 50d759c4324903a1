/*
 * Holds a code string, a msg string and one DataBean with ten Strings, one int and a list of
 * SDCommBean entries, all behind JavaBean accessors. Getters return exactly what was set, so unset
 * references are null and SDCoNu is 0. Reading an entry goes through getData(), getSDComm(), then
 * a list element, with a null check at each reference step.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class HospitaldianpuServerDetailBean {

    /**
     * The code is a String; test it with equals(), since == compares references.
     */
    private String code;
    /**
     * This is null until setData runs, so chained getters on it need a guard.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The class is static and needs no enclosing instance. It shares several field names with
     * HospitaldianpuDetailBean.DataBean, such as SDSDID, SDAddr, SDLaLo and SDSePh, but the two
     * classes are unrelated types.
     */
    public static class DataBean {

        private String SDAuID;
        private String SDSDID;
        private String SDTitl;
        private String SDPlPr;
        private String SDShPr;
        private String SDBrie;
        private String SDInfo;
        private String SDLaLo;
        private String SDAddr;
        private String SDSePh;
        /**
         * SDCoNu is an int that defaults to 0. It is independent of how many entries SDComm holds,
         * since nothing here keeps the two in step.
         */
        private int SDCoNu;
        /**
         * The list is null until set; an empty list is a different, iterable state.
         */
        private List<SDCommBean> SDComm;

        public String getSDAuID() {
            return SDAuID;
        }

        public void setSDAuID(String SDAuID) {
            this.SDAuID = SDAuID;
        }

        public String getSDSDID() {
            return SDSDID;
        }

        public void setSDSDID(String SDSDID) {
            this.SDSDID = SDSDID;
        }

        public String getSDTitl() {
            return SDTitl;
        }

        public void setSDTitl(String SDTitl) {
            this.SDTitl = SDTitl;
        }

        public String getSDPlPr() {
            return SDPlPr;
        }

        public void setSDPlPr(String SDPlPr) {
            this.SDPlPr = SDPlPr;
        }

        public String getSDShPr() {
            return SDShPr;
        }

        public void setSDShPr(String SDShPr) {
            this.SDShPr = SDShPr;
        }

        public String getSDBrie() {
            return SDBrie;
        }

        public void setSDBrie(String SDBrie) {
            this.SDBrie = SDBrie;
        }

        public String getSDInfo() {
            return SDInfo;
        }

        public void setSDInfo(String SDInfo) {
            this.SDInfo = SDInfo;
        }

        public String getSDLaLo() {
            return SDLaLo;
        }

        public void setSDLaLo(String SDLaLo) {
            this.SDLaLo = SDLaLo;
        }

        public String getSDAddr() {
            return SDAddr;
        }

        public void setSDAddr(String SDAddr) {
            this.SDAddr = SDAddr;
        }

        public String getSDSePh() {
            return SDSePh;
        }

        public void setSDSePh(String SDSePh) {
            this.SDSePh = SDSePh;
        }

        public int getSDCoNu() {
            return SDCoNu;
        }

        public void setSDCoNu(int SDCoNu) {
            this.SDCoNu = SDCoNu;
        }

        /**
         * The stored list itself is returned, so callers that edit it change this bean's contents.
         */
        public List<SDCommBean> getSDComm() {
            return SDComm;
        }

        public void setSDComm(List<SDCommBean> SDComm) {
            this.SDComm = SDComm;
        }

        /**
         * This class duplicates HospitaldianpuDetailBean.DataBean.SDCommBean field for field, but
         * as its own type. Converting between them means copying each field by hand.
         */
        public static class SDCommBean {

            private String FWAuID;
            private String FWFSID;
            private String FWCont;
            private String FWCrTi;
            private String FWStar;
            private String FWUDID;
            private String UDName;
            private String UDAvat;
            /**
             * The elements are typed String. A null list, and not only an empty one, must be
             * handled before iterating.
             */
            private List<String> FWImag;

            public String getFWAuID() {
                return FWAuID;
            }

            public void setFWAuID(String FWAuID) {
                this.FWAuID = FWAuID;
            }

            public String getFWFSID() {
                return FWFSID;
            }

            public void setFWFSID(String FWFSID) {
                this.FWFSID = FWFSID;
            }

            public String getFWCont() {
                return FWCont;
            }

            public void setFWCont(String FWCont) {
                this.FWCont = FWCont;
            }

            public String getFWCrTi() {
                return FWCrTi;
            }

            public void setFWCrTi(String FWCrTi) {
                this.FWCrTi = FWCrTi;
            }

            public String getFWStar() {
                return FWStar;
            }

            public void setFWStar(String FWStar) {
                this.FWStar = FWStar;
            }

            public String getFWUDID() {
                return FWUDID;
            }

            public void setFWUDID(String FWUDID) {
                this.FWUDID = FWUDID;
            }

            public String getUDName() {
                return UDName;
            }

            public void setUDName(String UDName) {
                this.UDName = UDName;
            }

            public String getUDAvat() {
                return UDAvat;
            }

            public void setUDAvat(String UDAvat) {
                this.UDAvat = UDAvat;
            }

            public List<String> getFWImag() {
                return FWImag;
            }

            public void setFWImag(List<String> FWImag) {
                this.FWImag = FWImag;
            }
        }
    }
}
