/*
 * Holds the address list reply: a string code plus a list of DataBean entries, one per address,
 * each with five string fields.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public class AddressBean {

    private String code;
    /**
     * Null until set, so callers that iterate it check for null first; an empty list is a separate
     * state.
     */
    private List<DataBean> data;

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

    /**
     * Every field is a String, so callers parse any value they need as a number or flag.
     */
    public static class DataBean {

        private String UAAuID;
        private String UAAdNa;
        private String UAAddr;
        private String UAPhon;
        private String UADefa;

        public String getUAAuID() {
            return UAAuID;
        }

        public void setUAAuID(String UAAuID) {
            this.UAAuID = UAAuID;
        }

        public String getUAAdNa() {
            return UAAdNa;
        }

        public void setUAAdNa(String UAAdNa) {
            this.UAAdNa = UAAdNa;
        }

        public String getUAAddr() {
            return UAAddr;
        }

        public void setUAAddr(String UAAddr) {
            this.UAAddr = UAAddr;
        }

        public String getUAPhon() {
            return UAPhon;
        }

        public void setUAPhon(String UAPhon) {
            this.UAPhon = UAPhon;
        }

        public String getUADefa() {
            return UADefa;
        }

        public void setUADefa(String UADefa) {
            this.UADefa = UADefa;
        }
    }
}
