/*
 * Holds an answer whose data is a List of flat DataBean entries for shop-side orders. Each entry
 * has id, name, images, state, dist_type, two amounts and comment_shop as Strings. The list is
 * kept and returned by reference and is null until set.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Share orders of the shop.
 */
public class StoreShareOrderListBean {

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

    /**
     * Unlike ShareOrderListBean.DataBean, this entry has no times, has comment_shop in place of
     * comment_user and has no pmoney_total, so the two entry types are not interchangeable.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String images;
        private String state;
        private String dist_type;
        /**
         * money_day and money_total are text set independently; nothing here derives one from the
         * other.
         */
        private String money_day;
        private String money_total;
        private String comment_shop;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
        }

        public String getMoney_day() {
            return money_day;
        }

        public void setMoney_day(String money_day) {
            this.money_day = money_day;
        }

        public String getMoney_total() {
            return money_total;
        }

        public void setMoney_total(String money_total) {
            this.money_total = money_total;
        }

        public String getComment_shop() {
            return comment_shop;
        }

        public void setComment_shop(String comment_shop) {
            this.comment_shop = comment_shop;
        }
    }
}
