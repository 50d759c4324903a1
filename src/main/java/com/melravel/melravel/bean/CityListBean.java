/*
 * Holds the city list reply: a string code, a msg string and a list of DataBean cities.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Cities to choose from (Screening/GetCityList); lat and lng are the city's centre.
 */
public class CityListBean {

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

        /**
         * city_id and city are separate strings, kept in step by the reply, not by this class.
         */
        private String city_id;
        private String city;
        /**
         * lat and lng are text; passing them to a coordinate API means parsing to double, e.g.
         * "31.23" becomes 31.23, and a blank value throws NumberFormatException there.
         */
        private String lat;
        private String lng;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
