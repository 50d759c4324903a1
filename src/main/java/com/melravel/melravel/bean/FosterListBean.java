/*
 * Wraps one page of foster families: a code and msg String plus a List of DataBean rows. Each row
 * is a summary with a single image, a price and a distance. Nothing here pages, sorts or filters;
 * the list is stored and returned as given, and stays null until setData is called.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * One page of foster families; distance is in km.
 */
public class FosterListBean {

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

    public static class DataBean {

        private String user_id;
        private String name;
        private String avatar;
        private String image;
        /**
         * price is a single String here, whereas FosterInfoDetailBean keeps full price tables, so
         * parse it before any arithmetic.
         */
        private String price;
        private String province;
        private String city;
        /**
         * distance is text in km, so showing metres means parsing and scaling: "2.5" gives 2.5 km,
         * which is 2500 m. Sorting the raw Strings would put "10" before "9", so parse before
         * comparing.
         */
        private String distance;
        private List<String> type;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<String> getType() {
            return type;
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }
}
