/*
 * Holds a response whose data is a User with eleven string fields for one account, including user
 * and shop identifiers. Every value, even sex and level, is a String with no parsing or checks, so
 * comparing or computing with them is up to the caller. Each field is null until its setter runs.
 */
package com.melravel.melravel.bean;

/**
 * Account info; data is the logged-in user.
 */
public class UserInfo {

    private String code;
    private String msg;
    private User data;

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

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }

    /**
     * Static nested, so a User can exist and be passed around apart from any UserInfo.
     */
    public static class User {

        private String user_id;
        private String shop_id;
        private String nickname;
        private String avatar;
        private String sex;
        private String phone;
        private String level;
        private String shop_type;
        /**
         * These three keep their upper-case names as they stand. The accessors add the field name
         * unchanged, as getUDBirt, getUDJobs and getUDAddr.
         */
        private String UDBirt;
        private String UDJobs;
        private String UDAddr;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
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
    }
}
