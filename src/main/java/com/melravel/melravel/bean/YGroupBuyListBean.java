/*
 * Holds a response whose data is a list of entries, each with a start time, an end time and its
 * own list of goods. A reader walks data, then each entry's goods, and any level can be null
 * because nothing sets a default. Prices, counts and status in GoodsBean are strings, so sorting
 * or summing them needs parsing first. The getters hand back the stored lists themselves.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Group buys.
 */
public class YGroupBuyListBean {

    private String code;
    private String msg;
    /**
     * A List rather than a single object, so one response can carry several entries. It is null
     * until set.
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

        /**
         * Both times are plain strings with no parsing. Ordering them as text can mislead: "9:00"
         * sorts after "10:00" because '9' comes after '1'.
         */
        private String start_time;
        private String end_time;
        private List<GoodsBean> goods;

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

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Each item carries its own id alongside group_id and pet_id. All ten fields are strings.
         */
        public static class GoodsBean {

            private String id;
            private String group_id;
            private String pet_id;
            private String name;
            private String image;
            private String address;
            /**
             * Both prices are text. To show a saving such as 100 minus 80 equals 20, parse each
             * one first. Double.parseDouble throws NumberFormatException on an empty string and
             * NullPointerException on null.
             */
            private String now_price;
            private String origin_price;
            /**
             * A count held as text, so "10" plus "5" concatenates to "105" unless both are parsed
             * to integers first.
             */
            private String total_num;
            private String status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getPet_id() {
                return pet_id;
            }

            public void setPet_id(String pet_id) {
                this.pet_id = pet_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getNow_price() {
                return now_price;
            }

            public void setNow_price(String now_price) {
                this.now_price = now_price;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public void setOrigin_price(String origin_price) {
                this.origin_price = origin_price;
            }

            public String getTotal_num() {
                return total_num;
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
