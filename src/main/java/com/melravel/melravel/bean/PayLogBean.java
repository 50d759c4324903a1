/*
 * Holds a list of entries under code and msg, each with seven String fields that the getters
 * return exactly as set. No field is parsed or checked, so a blank age or an unusual time format
 * reaches the reader unchanged.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Buyers of a pet.
 */
public class PayLogBean {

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

        private String nickname;
        /**
         * Like nickname and avatar, this is a plain String; nothing here masks or formats it.
         */
        private String ODPhon;
        private String ODOrTi;
        private String ODTitl;
        /**
         * dist_type also appears in NewHuoWuLiuDetailBean.DataBean with the same String type.
         */
        private String dist_type;
        /**
         * age is a String rather than an int, so any arithmetic needs parsing, and both "2" and "2
         * months" are accepted as stored values.
         */
        private String age;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getODPhon() {
            return ODPhon;
        }

        public void setODPhon(String ODPhon) {
            this.ODPhon = ODPhon;
        }

        public String getODOrTi() {
            return ODOrTi;
        }

        public void setODOrTi(String ODOrTi) {
            this.ODOrTi = ODOrTi;
        }

        public String getODTitl() {
            return ODTitl;
        }

        public void setODTitl(String ODTitl) {
            this.ODTitl = ODTitl;
        }

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
