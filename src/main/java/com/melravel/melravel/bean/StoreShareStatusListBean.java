/*
 * Holds an answer whose data is a List of DataBean entries, each a pet with id, name, images,
 * price_day, price_total and status, all Strings. The list is stored and returned by reference and
 * is null until set.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Share pets of the shop by status.
 */
public class StoreShareStatusListBean {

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
     * Has the same fields as ShopShareListBean.DataBean plus status, but is a separate type, so
     * entries of one list cannot be put into the other.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String images;
        private String price_day;
        private String price_total;
        /**
         * status is a String with no allowed values defined here. Filtering entries by it is a
         * string comparison done by callers, and a null status matches nothing unless handled.
         */
        private String status;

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

        public String getPrice_day() {
            return price_day;
        }

        public void setPrice_day(String price_day) {
            this.price_day = price_day;
        }

        public String getPrice_total() {
            return price_total;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
