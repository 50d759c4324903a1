/*
 * Carries a code and msg string plus a list of DataBean records, each made of string fields and an
 * FWImag list of strings. The getters and setters only read or replace one field each, with no
 * validation.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class ServerCommentBean {

    private String msg;
    private String code;
    /**
     * Null until setData runs; getData returns the list itself, not a copy.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every scalar field is a String. None is parsed or checked when set, so empty or
         * malformed values pass through unchanged to whoever reads them.
         */
        private String FWAuID;
        private String FWCont;
        private String FWCrTi;
        private String FWFSID;
        private String UDAvat;
        private String UDName;
        private String FWStar;
        private String FWUDID;
        /**
         * Null until setFWImag runs. The getter returns the same list, so a caller that adds
         * entries through it changes this record directly.
         */
        private List<String> FWImag;

        public String getUDName() {
            return UDName;
        }

        public void setUDName(String UDName) {
            this.UDName = UDName;
        }

        public String getFWAuID() {
            return FWAuID;
        }

        public void setFWAuID(String FWAuID) {
            this.FWAuID = FWAuID;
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

        public String getFWFSID() {
            return FWFSID;
        }

        public void setFWFSID(String FWFSID) {
            this.FWFSID = FWFSID;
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
