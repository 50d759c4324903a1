/*
 * Holds a response made of a code, a message and a single DataBean with seventeen SD-prefixed
 * fields. Fifteen of those fields are String, while SDVali and SDViIn are Object. Each field has
 * one plain getter and setter with no checks, so values stay null until set and are returned
 * exactly as stored.
 */
package com.melravel.melravel.bean;

public class NewFuWuXiuGaiBean {

    private String code;
    /**
     * A single object, not a list, so getData() returns null rather than an empty record until
     * setData runs; check for null before reading its fields.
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
     * One record of SD-prefixed values. Nothing here derives one field from another, and no setter
     * rejects any input.
     */
    public static class DataBean {

        private String SDAuID;
        private String SDSDID;
        private String SDIcon;
        private String SDName;
        /**
         * SDPlPr and SDShPr are Strings. Arithmetic or comparison needs parsing, with null and
         * non-numeric text handled by the caller.
         */
        private String SDPlPr;
        private String SDShPr;
        private String SDType;
        private String SDInfo;
        private String SDBuRe;
        private String SDStar;
        private String SDBrie;
        /**
         * Object-typed, so getSDVali() may return a String, a number, another structure or null;
         * cast only after an instanceof test.
         */
        private Object SDVali;
        /**
         * Spelled with a lower-case tail, unlike its neighbours, and the accessor names follow the
         * exact spelling: getSDIsover and setSDIsover.
         */
        private String SDIsover;
        private String SDCrTi;
        /**
         * SDDele and SDDisp are Strings. Compare as constant.equals(getSDDele()), which is false
         * on null, rather than calling equals on the getter's result, which throws
         * NullPointerException when the field is unset.
         */
        private String SDDele;
        private String SDDisp;
        /**
         * The second Object field: it is returned with whatever runtime type was stored, with no
         * conversion.
         */
        private Object SDViIn;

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

        public String getSDIcon() {
            return SDIcon;
        }

        public void setSDIcon(String SDIcon) {
            this.SDIcon = SDIcon;
        }

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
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

        public String getSDType() {
            return SDType;
        }

        public void setSDType(String SDType) {
            this.SDType = SDType;
        }

        public String getSDInfo() {
            return SDInfo;
        }

        public void setSDInfo(String SDInfo) {
            this.SDInfo = SDInfo;
        }

        public String getSDBuRe() {
            return SDBuRe;
        }

        public void setSDBuRe(String SDBuRe) {
            this.SDBuRe = SDBuRe;
        }

        public String getSDStar() {
            return SDStar;
        }

        public void setSDStar(String SDStar) {
            this.SDStar = SDStar;
        }

        public String getSDBrie() {
            return SDBrie;
        }

        public void setSDBrie(String SDBrie) {
            this.SDBrie = SDBrie;
        }

        public Object getSDVali() {
            return SDVali;
        }

        public void setSDVali(Object SDVali) {
            this.SDVali = SDVali;
        }

        public String getSDIsover() {
            return SDIsover;
        }

        public void setSDIsover(String SDIsover) {
            this.SDIsover = SDIsover;
        }

        public String getSDCrTi() {
            return SDCrTi;
        }

        public void setSDCrTi(String SDCrTi) {
            this.SDCrTi = SDCrTi;
        }

        public String getSDDele() {
            return SDDele;
        }

        public void setSDDele(String SDDele) {
            this.SDDele = SDDele;
        }

        public String getSDDisp() {
            return SDDisp;
        }

        public void setSDDisp(String SDDisp) {
            this.SDDisp = SDDisp;
        }

        public Object getSDViIn() {
            return SDViIn;
        }

        public void setSDViIn(Object SDViIn) {
            this.SDViIn = SDViIn;
        }
    }
}
