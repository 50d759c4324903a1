/*
 * Holds one page of auction summaries as a list of DataBean, with no code field.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * One page of auctions. Times are in seconds.
 */
public class AuctionIndexBean {

    /**
     * Null until set, so iterate only after a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String pet_name;
        /**
         * pet_image here is a single String, while AuctionDetailsBean.DataBean.pet_image is a
         * list; the two are not interchangeable.
         */
        private String pet_image;
        /**
         * price_start is text; display can use it as is, but comparing or sorting by price needs
         * parsing, since as text "9" sorts after "10".
         */
        private String price_start;
        private String address;
        /**
         * start_time and end_time are seconds as text; to compare them with
         * System.currentTimeMillis(), divide that by 1000 or multiply these by 1000.
         */
        private String start_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPrice_start() {
            return price_start;
        }

        public void setPrice_start(String price_start) {
            this.price_start = price_start;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
    }
}
