/*
 * Holds a list of item summaries under code and msg, each with six String fields. Every field,
 * including PDSePr and media_type, stays a String, so any numeric or type test is done on text by
 * whoever reads the list.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * More pets list.
 */
public class NewMengChongMoreBean {

    private String code;
    private String msg;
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

    public static class DataBean {

        /**
         * The same key PDAuID appears again, together with PDTitl, in NewSeachZhongBean.PetBean,
         * so both beans carry these two values as Strings.
         */
        private String PDAuID;
        private String PDTitl;
        private String PDCove;
        private String PDSePr;
        private String province;
        /**
         * media_type is a String, not an enum, so a value the reader does not expect passes
         * through unchanged.
         */
        private String media_type;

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

        public String getPDCove() {
            return PDCove;
        }

        public void setPDCove(String PDCove) {
            this.PDCove = PDCove;
        }

        public String getPDSePr() {
            return PDSePr;
        }

        public void setPDSePr(String PDSePr) {
            this.PDSePr = PDSePr;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }
    }
}
