/*
 * Wraps a list of auction bids, each holding a bidder's user_id, avatar, nickname and money amount
 * as Strings.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Auction bids.
 */
public class PriceLogBean {

    private String code;
    private String msg;
    /**
     * The list keeps whatever order it was given in; nothing here sorts it by money.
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

    public static class DataBean {

        private String user_id;
        private String avatar;
        private String nickname;
        /**
         * Text, not a number: to find the highest bid, parse first, because comparing "100" and
         * "99" as Strings ranks "100" below "99".
         */
        private String money;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
