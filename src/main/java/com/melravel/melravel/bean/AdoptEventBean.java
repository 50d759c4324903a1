/*
 * Holds the adoption-event list reply: a string code, a msg string and a list of DataBean pets.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Adoption-event pets on the home page.
 */
public class AdoptEventBean {

    private String code;
    private String msg;
    /**
     * Null until set; an empty list means no pets, while null means setData was never called.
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
     * Every field, money and age included, is a String, so the caller formats or parses them;
     * nothing is converted here.
     */
    public static class DataBean {

        private String id;
        private String PDTitl;
        private String PDCove;
        private String SDAddr;
        /**
         * money is text, not a number; any arithmetic needs parsing, and a value that isn't
         * numeric fails at that point rather than here.
         */
        private String money;
        private String sex;
        private String age;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSDAddr() {
            return SDAddr;
        }

        public void setSDAddr(String SDAddr) {
            this.SDAddr = SDAddr;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }
}
