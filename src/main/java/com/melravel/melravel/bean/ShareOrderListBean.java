/*
 * Holds an answer whose data is a List of DataBean entries. Each entry is one flat order, with pet
 * name, images, amounts and times inline instead of in nested beans. getData returns the same List
 * object the setter stored, so changes made through it show in the bean. An unset list is null,
 * which callers must tell apart from an empty one.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Share orders of the buyer.
 */
public class ShareOrderListBean {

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
     * One flat list entry with no nested pet or shop object. pmoney_total is kept alongside
     * money_total as a separate String, and nothing here relates the two.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String images;
        /**
         * state is stored as received; this class defines no allowed values for it.
         */
        private String state;
        private String dist_type;
        private String money_day;
        private String money_total;
        private String pmoney_total;
        /**
         * start_time, end_time and time_create are text, so sorting entries by time needs parsing.
         * Plain String ordering matches time order only when all values share one fixed-width
         * format.
         */
        private String start_time;
        private String end_time;
        private String time_create;
        private String comment_user;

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

        public String getPmoney_total() {
            return pmoney_total;
        }

        public void setPmoney_total(String pmoney_total) {
            this.pmoney_total = pmoney_total;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getTime_create() {
            return time_create;
        }

        public void setTime_create(String time_create) {
            this.time_create = time_create;
        }

        public String getComment_user() {
            return comment_user;
        }

        public void setComment_user(String comment_user) {
            this.comment_user = comment_user;
        }
    }
}
