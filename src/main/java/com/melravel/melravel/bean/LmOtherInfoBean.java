/*
 * Holds another user's profile in one nested DataBean of Strings: personal details, shop identity
 * and level, and several counters including good and bad counts. No value is parsed or checked
 * here, so each stays null until its setter runs. Counters must be converted before any
 * arithmetic.
 */
package com.melravel.melravel.bean;

/**
 * Another user's public profile and shop figures.
 */
public class LmOtherInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String nickname;
        private String avatar;
        private String sex;
        private String UDBirt;
        private String UDJobs;
        private String UDAddr;
        /**
         * is_auth is a String, not a boolean, so testing it means comparing text with equals.
         */
        private String is_auth;
        private String shop_id;
        private String shop_name;
        private String level;
        private String SDLden;
        /**
         * zhima_score is also a String, so parse it before comparing: "700".compareTo("95") is
         * negative although 700 > 95.
         */
        private String zhima_score;
        /**
         * The counters are text: "3" + "4" joins to "34", while Integer.parseInt on each gives 3 +
         * 4 = 7. A null or non-numeric counter makes parseInt throw NumberFormatException.
         */
        private String pet_num;
        private String orders_num;
        private String bbs_num;
        /**
         * good_num and bad_num are separate counts. If a caller forms good / (good + bad) in
         * integer arithmetic and both are "0", the division by zero throws ArithmeticException.
         */
        private String good_num;
        private String bad_num;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUDBirt() {
            return UDBirt;
        }

        public void setUDBirt(String UDBirt) {
            this.UDBirt = UDBirt;
        }

        public String getUDJobs() {
            return UDJobs;
        }

        public void setUDJobs(String UDJobs) {
            this.UDJobs = UDJobs;
        }

        public String getUDAddr() {
            return UDAddr;
        }

        public void setUDAddr(String UDAddr) {
            this.UDAddr = UDAddr;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(String is_auth) {
            this.is_auth = is_auth;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getSDLden() {
            return SDLden;
        }

        public void setSDLden(String SDLden) {
            this.SDLden = SDLden;
        }

        public String getZhima_score() {
            return zhima_score;
        }

        public void setZhima_score(String zhima_score) {
            this.zhima_score = zhima_score;
        }

        public String getPet_num() {
            return pet_num;
        }

        public void setPet_num(String pet_num) {
            this.pet_num = pet_num;
        }

        public String getOrders_num() {
            return orders_num;
        }

        public void setOrders_num(String orders_num) {
            this.orders_num = orders_num;
        }

        public String getBbs_num() {
            return bbs_num;
        }

        public void setBbs_num(String bbs_num) {
            this.bbs_num = bbs_num;
        }

        public String getGood_num() {
            return good_num;
        }

        public void setGood_num(String good_num) {
            this.good_num = good_num;
        }

        public String getBad_num() {
            return bad_num;
        }

        public void setBad_num(String bad_num) {
            this.bad_num = bad_num;
        }
    }
}
