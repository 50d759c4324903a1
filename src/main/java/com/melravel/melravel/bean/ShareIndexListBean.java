/*
 * Wraps a list of share pets for an index, each entry nine Strings from id to dist_type, with
 * accessors that only store and return.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Share pet list.
 */
public class ShareIndexListBean {

    private String code;
    private String msg;
    /**
     * Null until setData runs, so callers check it before iterating.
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

        private String id;
        private String name;
        /**
         * A single String here, while ShareInfoBean holds images as a List of Strings, so code
         * moving from list to detail must handle both shapes.
         */
        private String images;
        private String position;
        /**
         * Text, so arithmetic needs a parse first. A value such as "12.5" needs
         * Double.parseDouble, because Integer.parseInt throws NumberFormatException on it.
         */
        private String price_day;
        private String sex;
        private String type;
        /**
         * shop_type and dist_type are separate strings; nothing here ties their values together or
         * limits them to a fixed set.
         */
        private String shop_type;
        private String dist_type;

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

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPrice_day() {
            return price_day;
        }

        public void setPrice_day(String price_day) {
            this.price_day = price_day;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
        }
    }
}
