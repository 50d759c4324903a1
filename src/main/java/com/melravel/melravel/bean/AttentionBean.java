/*
 * Plain data holder for a code, a msg and a list of DataBean records of seven String fields; every
 * accessor only reads or writes its field.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class AttentionBean {

    private String code;
    /**
     * Here msg is a String, unlike the Object-typed msg in ActivityContent.
     */
    private String msg;
    /**
     * Kept by reference and null until setData runs.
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

    /**
     * Static nested record with no flags of its own, only String values that stay null until set.
     */
    public static class DataBean {

        private String UDAvat;
        private String UDCrTi;
        private String UDFaID;
        private String UDFoID;
        private String UDIntr;
        private String UDNiNa;
        private String UDType;

        public String getUDAvat() {
            return UDAvat;
        }

        public void setUDAvat(String UDAvat) {
            this.UDAvat = UDAvat;
        }

        public String getUDCrTi() {
            return UDCrTi;
        }

        public void setUDCrTi(String UDCrTi) {
            this.UDCrTi = UDCrTi;
        }

        public String getUDFaID() {
            return UDFaID;
        }

        public void setUDFaID(String UDFaID) {
            this.UDFaID = UDFaID;
        }

        public String getUDFoID() {
            return UDFoID;
        }

        public void setUDFoID(String UDFoID) {
            this.UDFoID = UDFoID;
        }

        public String getUDIntr() {
            return UDIntr;
        }

        public void setUDIntr(String UDIntr) {
            this.UDIntr = UDIntr;
        }

        public String getUDNiNa() {
            return UDNiNa;
        }

        public void setUDNiNa(String UDNiNa) {
            this.UDNiNa = UDNiNa;
        }

        public String getUDType() {
            return UDType;
        }

        public void setUDType(String UDType) {
            this.UDType = UDType;
        }
    }
}
