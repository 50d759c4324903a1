/*
 * Holds a code string, a msg string and a list of DataBean entries, each with eight String fields
 * and JavaBean accessors. Unlike the other beans shown, data here is a list, not a single object.
 * Nothing is validated or copied: getters return what the setters stored, or null.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class HighPetBean {

    private String code;
    private String msg;
    /**
     * The list starts as null. A null list and an empty one are different states, and only the
     * empty one is safe to iterate.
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

    /**
     * The returned list is the stored instance, so changes to it change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All eight fields are Strings that default to null. cn_name and SDAddr are declared last but
     * have the first accessors, which does not affect behaviour.
     */
    public static class DataBean {

        private String PDAuID;
        private String PDTitl;
        private String PDSePr;
        private String PDCove;
        private String PDStor;
        private String media_type;
        private String cn_name;
        private String SDAddr;

        public String getCn_name() {
            return cn_name;
        }

        public void setCn_name(String cn_name) {
            this.cn_name = cn_name;
        }

        public String getSDAddr() {
            return SDAddr;
        }

        public void setSDAddr(String SDAddr) {
            this.SDAddr = SDAddr;
        }

        public String getPDAuID() {
            return PDAuID;
        }

        public void setPDAuID(String PDAuID) {
            this.PDAuID = PDAuID;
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

        public String getPDCove() {
            return PDCove;
        }

        public void setPDCove(String PDCove) {
            this.PDCove = PDCove;
        }

        public String getPDStor() {
            return PDStor;
        }

        public void setPDStor(String PDStor) {
            this.PDStor = PDStor;
        }

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }
    }
}
