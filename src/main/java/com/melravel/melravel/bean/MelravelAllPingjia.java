/*
 * Carries a code and msg string together with a list of DataBean records. Each record is a set of
 * string fields, an int type and a PDImag list of strings. Unlike the store class, none of these
 * classes implements Serializable. Every method only reads or replaces one field.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class MelravelAllPingjia {

    private String msg;
    private String code;
    /**
     * Null until setData runs; the getter returns the stored list itself rather than a copy.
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

    /**
     * Static nested, so records can be built without an instance of the outer class. No setter
     * checks its argument, so empty or null strings are stored as given.
     */
    public static class DataBean {

        private String PDAuID;
        private String PDUDID;
        private String PDSDID;
        private String PDPDID;
        private String PDCont;
        private String PDCrTi;
        private String tags;
        private String UDNiNa;
        private String UDAvat;
        /**
         * Primitive int, so a record whose type was never set reads as 0, the same as an explicit
         * 0.
         */
        private int type;
        /**
         * Held by reference: getPDImag returns the same list, so edits through it show up in this
         * record. It stays null until setPDImag is called.
         */
        private List<String> PDImag;

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getPDAuID() {
            return PDAuID;
        }

        public void setPDAuID(String PDAuID) {
            this.PDAuID = PDAuID;
        }

        public String getPDUDID() {
            return PDUDID;
        }

        public void setPDUDID(String PDUDID) {
            this.PDUDID = PDUDID;
        }

        public String getPDSDID() {
            return PDSDID;
        }

        public void setPDSDID(String PDSDID) {
            this.PDSDID = PDSDID;
        }

        public String getPDPDID() {
            return PDPDID;
        }

        public void setPDPDID(String PDPDID) {
            this.PDPDID = PDPDID;
        }

        public String getPDCont() {
            return PDCont;
        }

        public void setPDCont(String PDCont) {
            this.PDCont = PDCont;
        }

        public String getPDCrTi() {
            return PDCrTi;
        }

        public void setPDCrTi(String PDCrTi) {
            this.PDCrTi = PDCrTi;
        }

        public String getUDNiNa() {
            return UDNiNa;
        }

        public void setUDNiNa(String UDNiNa) {
            this.UDNiNa = UDNiNa;
        }

        public String getUDAvat() {
            return UDAvat;
        }

        public void setUDAvat(String UDAvat) {
            this.UDAvat = UDAvat;
        }

        public List<String> getPDImag() {
            return PDImag;
        }

        public void setPDImag(List<String> PDImag) {
            this.PDImag = PDImag;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
