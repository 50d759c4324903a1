/*
 * Holds the full profile of a foster family in one nested DataBean. It has owner details as
 * Strings, photo and feature lists as List<String>, two price tables as lists of lists, and a
 * ShopInfoBean holding only an address. Nothing is computed here. Each getter returns the same
 * list object its setter stored, so a caller that edits a returned list changes this bean's state
 * too.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * One foster family. Each price entry is [name, price].
 */
public class FosterInfoDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String user_id;
        private String name;
        private String avatar;
        /**
         * image here is a List, unlike the single image String in each FosterListBean row, so one
         * detail record can hold several image entries.
         */
        private List<String> image;
        private List<String> type;
        private String status;
        private String describe;
        private String user_name;
        private String user_sex;
        private String user_age;
        private String user_hobby;
        private String user_job;
        /**
         * user_phone is kept as a String so a leading zero or plus sign survives; as a number,
         * 013800 would become 13800.
         */
        private String user_phone;
        private List<String> house;
        private List<String> service;
        private List<String> other;
        private List<String> provide;
        /**
         * Each inner list is read by position: get(0) is the name and get(1) the price. For
         * ["Daily care", "50"], a caller shows Daily care at 50. An inner list with fewer than two
         * elements makes get(1) throw IndexOutOfBoundsException, and the price must be parsed
         * before any arithmetic.
         */
        private List<List<String>> price_foster;
        /**
         * price_other uses the same [name, price] layout as price_foster and needs the same length
         * check before get(1).
         */
        private List<List<String>> price_other;
        /**
         * shopInfo stays null if never set, and getShopInfo().getAddress() then throws
         * NullPointerException, so check it first.
         */
        private ShopInfoBean shopInfo;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getUser_age() {
            return user_age;
        }

        public void setUser_age(String user_age) {
            this.user_age = user_age;
        }

        public String getUser_hobby() {
            return user_hobby;
        }

        public void setUser_hobby(String user_hobby) {
            this.user_hobby = user_hobby;
        }

        public String getUser_job() {
            return user_job;
        }

        public void setUser_job(String user_job) {
            this.user_job = user_job;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public List<String> getHouse() {
            return house;
        }

        public void setHouse(List<String> house) {
            this.house = house;
        }

        public List<String> getService() {
            return service;
        }

        public void setService(List<String> service) {
            this.service = service;
        }

        public List<String> getOther() {
            return other;
        }

        public void setOther(List<String> other) {
            this.other = other;
        }

        public List<String> getProvide() {
            return provide;
        }

        public void setProvide(List<String> provide) {
            this.provide = provide;
        }

        public List<List<String>> getPrice_foster() {
            return price_foster;
        }

        public void setPrice_foster(List<List<String>> price_foster) {
            this.price_foster = price_foster;
        }

        public List<List<String>> getPrice_other() {
            return price_other;
        }

        public void setPrice_other(List<List<String>> price_other) {
            this.price_other = price_other;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public static class ShopInfoBean {

            private String address;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
