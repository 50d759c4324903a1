/*
 * Wraps chat user info in a code, msg and data object. The data object holds a user's nickname and
 * avatar beside a shop_name and a shop_avatar.
 */
package com.melravel.melravel.bean;

/**
 * Chat user info.
 */
public class RongYunUserInForBean {

    private String code;
    private String msg;
    /**
     * A single object, not a list; null until set.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String nickname;
        private String avatar;
        /**
         * The shop pair sits beside the user pair as separate fields. Nothing here picks between
         * them, so that choice, and the case where either pair is null, falls to the caller.
         */
        private String shop_name;
        private String shop_avatar;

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

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_avatar() {
            return shop_avatar;
        }

        public void setShop_avatar(String shop_avatar) {
            this.shop_avatar = shop_avatar;
        }
    }
}
