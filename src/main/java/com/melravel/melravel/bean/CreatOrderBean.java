/*
 * Holds the order-creation reply: a string code and a DataBean with ODOrNu, ODMone and ODReAm, all
 * strings.
 */
package com.melravel.melravel.bean;

/**
 * A newly created order: its number and amounts.
 */
public class CreatOrderBean {

    private String code;
    private DataBean data;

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

    /**
     * ODMone and ODReAm are text, so callers parse them before computing or comparing, since as
     * strings "9.5" sorts after "10".
     */
    public static class DataBean {

        private String ODOrNu;
        private String ODMone;
        private String ODReAm;

        public String getODOrNu() {
            return ODOrNu;
        }

        public void setODOrNu(String ODOrNu) {
            this.ODOrNu = ODOrNu;
        }

        public String getODMone() {
            return ODMone;
        }

        public void setODMone(String ODMone) {
            this.ODMone = ODMone;
        }

        public String getODReAm() {
            return ODReAm;
        }

        public void setODReAm(String ODReAm) {
            this.ODReAm = ODReAm;
        }
    }
}
