/*
 * Holds one detail response whose data is a single DataBean rather than a list, so data is either
 * one object or null. That DataBean keeps six String fields and nothing else, and each getter
 * returns exactly what its setter stored.
 */
package com.melravel.melravel.bean;

/**
 * Service order check detail.
 */
public class NewFuYanZhengDetailBean {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String SDName;
        private String ODOrNu;
        private String ODCrTi;
        /**
         * Kept as a String like the other values, so a caller must parse it before using it as a
         * number.
         */
        private String ODMone;
        /**
         * Unlike its siblings this key is lower case with an underscore, and its accessors mirror
         * it as getPay_time and setPay_time.
         */
        private String pay_time;
        private String SDInfo;

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
        }

        public String getODOrNu() {
            return ODOrNu;
        }

        public void setODOrNu(String ODOrNu) {
            this.ODOrNu = ODOrNu;
        }

        public String getODCrTi() {
            return ODCrTi;
        }

        public void setODCrTi(String ODCrTi) {
            this.ODCrTi = ODCrTi;
        }

        public String getODMone() {
            return ODMone;
        }

        public void setODMone(String ODMone) {
            this.ODMone = ODMone;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getSDInfo() {
            return SDInfo;
        }

        public void setSDInfo(String SDInfo) {
            this.SDInfo = SDInfo;
        }
    }
}
