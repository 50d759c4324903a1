/*
 * Wraps a list of user records in a code, msg and data envelope; each nested DataBean holds seven
 * String fields with plain getters and setters, and all of them start null.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class FansBean {

    private String code;
    private String msg;
    /**
     * Null until setData runs; an empty list and a missing list are different states here, so
     * callers must check for both.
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

    /**
     * Stores the caller's list reference as is, with no copy, so later edits to that list change
     * this bean.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Inside this file DataBean names this nested class, not com.melravel.melravel.bean.DataBean,
     * so references from elsewhere must say FansBean.DataBean.
     */
    public static class DataBean {

        private String UDCrTi;
        private String UDAvat;
        private String UDType;
        private String UDFaID;
        private String UDIntr;
        private String UDNiNa;
        private String UDFoID;

        public String getUDCrTi() {
            return UDCrTi;
        }

        public void setUDCrTi(String UDCrTi) {
            this.UDCrTi = UDCrTi;
        }

        public String getUDAvat() {
            return UDAvat;
        }

        public void setUDAvat(String UDAvat) {
            this.UDAvat = UDAvat;
        }

        public String getUDType() {
            return UDType;
        }

        public void setUDType(String UDType) {
            this.UDType = UDType;
        }

        public String getUDFaID() {
            return UDFaID;
        }

        public void setUDFaID(String UDFaID) {
            this.UDFaID = UDFaID;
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

        public String getUDFoID() {
            return UDFoID;
        }

        public void setUDFoID(String UDFoID) {
            this.UDFoID = UDFoID;
        }
    }
}
