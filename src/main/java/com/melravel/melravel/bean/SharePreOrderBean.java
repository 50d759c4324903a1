/*
 * Holds an answer with a code, a msg and one DataBean describing an order before it is sent. The
 * DataBean has pet name, image, prices, times and dist_type, plus a nested DistInfoBean and
 * ShopInfoBean. Reading goes getData() then getDist_info() or getShop_info(), and any level may be
 * null if never set. The two nested beans each carry a name, a phone and an address, but they are
 * separate classes with their own field names, so code cannot treat one as the other.
 */
package com.melravel.melravel.bean;

/**
 * Share order before commit.
 */
public class SharePreOrderBean {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * images is one String here, not a List as in SharePetDetailsBean.
         */
        private String images;
        /**
         * price_day and price_total arrive as text. A total shown to the user is whatever was set;
         * it is not computed from price_day and the times.
         */
        private String price_day;
        private String price_total;
        private String start_time;
        private String end_time;
        /**
         * dist_type sits next to dist_info, but nothing here requires dist_info to be set for any
         * dist_type value, so callers should null-check it.
         */
        private String dist_type;
        private DistInfoBean dist_info;
        private ShopInfoBean shop_info;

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

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
        }

        public DistInfoBean getDist_info() {
            return dist_info;
        }

        public void setDist_info(DistInfoBean dist_info) {
            this.dist_info = dist_info;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        /**
         * Contact values under dist_-prefixed names: three Strings with no format checks.
         */
        public static class DistInfoBean {

            private String dist_name;
            private String dist_phone;
            private String dist_address;

            public String getDist_name() {
                return dist_name;
            }

            public void setDist_name(String dist_name) {
                this.dist_name = dist_name;
            }

            public String getDist_phone() {
                return dist_phone;
            }

            public void setDist_phone(String dist_phone) {
                this.dist_phone = dist_phone;
            }

            public String getDist_address() {
                return dist_address;
            }

            public void setDist_address(String dist_address) {
                this.dist_address = dist_address;
            }
        }

        /**
         * Shop contact values. Unlike the ShopInfoBean in ShareOrderDetailBean, this one has no
         * shop_image field, and the two classes are distinct types.
         */
        public static class ShopInfoBean {

            private String shop_name;
            private String shop_phone;
            private String shop_address;

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_phone() {
                return shop_phone;
            }

            public void setShop_phone(String shop_phone) {
                this.shop_phone = shop_phone;
            }

            public String getShop_address() {
                return shop_address;
            }

            public void setShop_address(String shop_address) {
                this.shop_address = shop_address;
            }
        }
    }
}
