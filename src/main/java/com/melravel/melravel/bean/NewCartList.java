/*
 * Holds a response made of a code, a message and a list of DataBean records. Each record carries
 * fifteen fields with PD- or SD-prefixed names and one plain getter and setter apiece. Nothing is
 * parsed, checked or computed here; values stay null until set and come back exactly as stored.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class NewCartList {

    private String code;
    private String msg;
    /**
     * Not initialised, so getData returns null rather than an empty list until setData runs. An
     * empty response and a missing list therefore look different to callers.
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
     * One record in data. Fourteen fields are String and PDPDID is Object. The class keeps no link
     * between records, so duplicate records in the list stay duplicates.
     */
    public static class DataBean {
        private String PDAuID;
        /**
         * PDSePr, PDMaPr, PDCoPr and PDStor are Strings. Totals or comparisons need parsing first,
         * because "10".compareTo("9") is negative and sorting these as text breaks numeric order.
         */
        private String PDSePr;
        private String PDMaPr;
        private String PDCoPr;
        private String PDStor;
        /**
         * The only Object field in this record. Its runtime type depends on what was stored, so
         * test it with instanceof before casting.
         */
        private Object PDPDID;
        private String PDSeID;
        private String PDSDID;
        private String PDTitl;
        private String PDCove;
        private String PDClas;
        private String SDName;
        private String SDCove;
        /**
         * SDType and PDType are separate fields with their own accessors; setting one never
         * changes the other.
         */
        private String SDType;
        private String PDType;

        public String getPDAuID() {
            return PDAuID;
        }

        public void setPDAuID(String PDAuID) {
            this.PDAuID = PDAuID;
        }

        public String getPDSePr() {
            return PDSePr;
        }

        public void setPDSePr(String PDSePr) {
            this.PDSePr = PDSePr;
        }

        public String getPDMaPr() {
            return PDMaPr;
        }

        public void setPDMaPr(String PDMaPr) {
            this.PDMaPr = PDMaPr;
        }

        public String getPDCoPr() {
            return PDCoPr;
        }

        public void setPDCoPr(String PDCoPr) {
            this.PDCoPr = PDCoPr;
        }

        public String getPDStor() {
            return PDStor;
        }

        public void setPDStor(String PDStor) {
            this.PDStor = PDStor;
        }

        public Object getPDPDID() {
            return PDPDID;
        }

        public void setPDPDID(Object PDPDID) {
            this.PDPDID = PDPDID;
        }

        public String getPDSeID() {
            return PDSeID;
        }

        public void setPDSeID(String PDSeID) {
            this.PDSeID = PDSeID;
        }

        public String getPDSDID() {
            return PDSDID;
        }

        public void setPDSDID(String PDSDID) {
            this.PDSDID = PDSDID;
        }

        public String getPDTitl() {
            return PDTitl;
        }

        public void setPDTitl(String PDTitl) {
            this.PDTitl = PDTitl;
        }

        public String getPDCove() {
            return PDCove;
        }

        public void setPDCove(String PDCove) {
            this.PDCove = PDCove;
        }

        public String getPDClas() {
            return PDClas;
        }

        public void setPDClas(String PDClas) {
            this.PDClas = PDClas;
        }

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
        }

        public String getSDCove() {
            return SDCove;
        }

        public void setSDCove(String SDCove) {
            this.SDCove = SDCove;
        }

        public String getSDType() {
            return SDType;
        }

        public void setSDType(String SDType) {
            this.SDType = SDType;
        }

        public String getPDType() {
            return PDType;
        }

        public void setPDType(String PDType) {
            this.PDType = PDType;
        }
    }
}
