/*
 * Holds one page of the user's auction records: a string code and a list of DataBean entries, each
 * with pet and shop identity, three separate status fields, the bond and money amounts and an
 * orders_id, all as strings.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * One page of the user's auction records.
 */
public class AuctionOrderListBean {

    private String code;
    /**
     * Null until set, so a caller iterates only after checking; an empty list and null are
     * distinct.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String pet_id;
        private String pet_name;
        private String pet_image;
        /**
         * shop_id, shop_name and shop_avatar sit flat here rather than nested in a shop holder as
         * in AuctionDetailsBean.
         */
        private String shop_id;
        private String shop_name;
        private String shop_avatar;
        /**
         * status, result and state are three independent text fields; nothing here combines them,
         * so whatever rule picks a display from them lives in the caller.
         */
        private String status;
        private String result;
        private String state;
        /**
         * price_bond and money are both text; any sum needs parsing first, e.g. "50" and "200"
         * give 250 only after conversion, while string concatenation would give "50200".
         */
        private String price_bond;
        private String money;
        /**
         * orders_id and id are distinct fields; code that opens an order must take care which one
         * it passes.
         */
        private String orders_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPet_id() {
            return pet_id;
        }

        public void setPet_id(String pet_id) {
            this.pet_id = pet_id;
        }

        public String getPet_name() {
            return pet_name;
        }

        public void setPet_name(String pet_name) {
            this.pet_name = pet_name;
        }

        public String getPet_image() {
            return pet_image;
        }

        public void setPet_image(String pet_image) {
            this.pet_image = pet_image;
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

        public String getShop_avatar() {
            return shop_avatar;
        }

        public void setShop_avatar(String shop_avatar) {
            this.shop_avatar = shop_avatar;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPrice_bond() {
            return price_bond;
        }

        public void setPrice_bond(String price_bond) {
            this.price_bond = price_bond;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getOrders_id() {
            return orders_id;
        }

        public void setOrders_id(String orders_id) {
            this.orders_id = orders_id;
        }
    }
}
