/*
 * Holds one response made of a code string, a msg string and a list of DataBean rows, each row a
 * set of seven string fields with a getter and setter each. Every field starts as null and changes
 * only through its setter. Nothing is computed or checked, so callers must test for null before
 * they read a value.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class HuoChongListBean {

    private String code;
    private String msg;
    /**
     * The list is stored and returned by reference. If a caller later changes the list it passed
     * in, or the list it got back, this object sees the change.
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
     * Every field here is a String, PDAuID and PDCrTi included, so any parsing is left to the
     * caller. PDCove is a single String in this row, while HuoSinglePetDetailBean holds PDCove as
     * an ArrayList of strings.
     */
    public static class DataBean {

        private String PDAuID;
        private String PDCove;
        private String PDTitl;
        private String PDSePr;
        private String PDCrTi;
        private String PDViIn;
        private String PDStat;

        public String getPDAuID() {
            return PDAuID;
        }

        public void setPDAuID(String PDAuID) {
            this.PDAuID = PDAuID;
        }

        public String getPDCove() {
            return PDCove;
        }

        public void setPDCove(String PDCove) {
            this.PDCove = PDCove;
        }

        public String getPDTitl() {
            return PDTitl;
        }

        public void setPDTitl(String PDTitl) {
            this.PDTitl = PDTitl;
        }

        public String getPDSePr() {
            return PDSePr;
        }

        public void setPDSePr(String PDSePr) {
            this.PDSePr = PDSePr;
        }

        public String getPDCrTi() {
            return PDCrTi;
        }

        public void setPDCrTi(String PDCrTi) {
            this.PDCrTi = PDCrTi;
        }

        public String getPDViIn() {
            return PDViIn;
        }

        public void setPDViIn(String PDViIn) {
            this.PDViIn = PDViIn;
        }

        public String getPDStat() {
            return PDStat;
        }

        public void setPDStat(String PDStat) {
            this.PDStat = PDStat;
        }
    }
}
