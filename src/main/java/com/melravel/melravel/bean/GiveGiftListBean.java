/*
 * Holds one page of gift-pet rows as a List of DataBean, each with six String fields and plain
 * getters and setters. The list is null until setData runs, and nothing here pages or counts.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * One page of gift pets.
 */
public class GiveGiftListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String PDTitl;
        private String PDCove;
        /**
         * gift and money are Strings, so any amount shown or compared must be parsed first:
         * Double.parseDouble("99.5") gives 99.5, and non-numeric text throws
         * NumberFormatException.
         */
        private String gift;
        private String money;
        private String SDAddr;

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

        public String getGift() {
            return gift;
        }

        public void setGift(String gift) {
            this.gift = gift;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSDAddr() {
            return SDAddr;
        }

        public void setSDAddr(String SDAddr) {
            this.SDAddr = SDAddr;
        }
    }
}
