/*
 * Holds the reply for one auction: a single DataBean with the auction's identifiers, pet details,
 * pricing, counters, two flags, start and end times, and a nested ShopInfoBean. There is no code
 * field, so only data carries the result. Every scalar value is a String, so prices, counts and
 * times are parsed by the caller, and pet_image is the only list.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * One auction. pet_image holds image URLs (for a video: cover, then video). Times are in seconds.
 */
public class AuctionDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id, pet_id and shop_id are three separate identifiers kept as text; nothing here keeps
         * them consistent with each other.
         */
        private String id;
        private String pet_id;
        private String shop_id;
        private String pet_typ;
        private String pet_name;
        private String pet_price;
        /**
         * May be null or empty until set; callers that read the first and second entries must
         * check the size first, since a one-element list has no second entry.
         */
        private List<String> pet_image;
        /**
         * price_start, price_add and price_bond are text; parsing is left to the caller, and a
         * value such as null or a blank string fails at that point.
         */
        private String price_start;
        private String price_add;
        private String price_bond;
        /**
         * num_view and num_join are counts held as text; changing one locally means parsing,
         * adding and converting back, e.g. "5" becomes "6".
         */
        private String num_view;
        private String num_join;
        /**
         * is_remind and is_bond are String flags, not booleans, so checks compare text and a null
         * flag matches no value.
         */
        private String is_remind;
        private String is_bond;
        /**
         * Seconds, as text; multiply by 1000 before handing them to Java's millisecond-based time
         * APIs, e.g. "60" becomes 60000.
         */
        private String start_time;
        private String end_time;
        /**
         * Null until set; readers reach shop fields through getData().getShop_info(), so both
         * links need a check.
         */
        private ShopInfoBean shop_info;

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

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getPet_typ() {
            return pet_typ;
        }

        public void setPet_typ(String pet_typ) {
            this.pet_typ = pet_typ;
        }

        public String getPet_name() {
            return pet_name;
        }

        public void setPet_name(String pet_name) {
            this.pet_name = pet_name;
        }

        public String getPet_price() {
            return pet_price;
        }

        public void setPet_price(String pet_price) {
            this.pet_price = pet_price;
        }

        public List<String> getPet_image() {
            return pet_image;
        }

        public void setPet_image(List<String> pet_image) {
            this.pet_image = pet_image;
        }

        public String getPrice_start() {
            return price_start;
        }

        public void setPrice_start(String price_start) {
            this.price_start = price_start;
        }

        public String getPrice_add() {
            return price_add;
        }

        public void setPrice_add(String price_add) {
            this.price_add = price_add;
        }

        public String getPrice_bond() {
            return price_bond;
        }

        public void setPrice_bond(String price_bond) {
            this.price_bond = price_bond;
        }

        public String getNum_view() {
            return num_view;
        }

        public void setNum_view(String num_view) {
            this.num_view = num_view;
        }

        public String getNum_join() {
            return num_join;
        }

        public void setNum_join(String num_join) {
            this.num_join = num_join;
        }

        public String getIs_remind() {
            return is_remind;
        }

        public void setIs_remind(String is_remind) {
            this.is_remind = is_remind;
        }

        public String getIs_bond() {
            return is_bond;
        }

        public void setIs_bond(String is_bond) {
            this.is_bond = is_bond;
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

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        /**
         * Holds four string fields; SDAddr shares its name with AdoptEventBean.DataBean.SDAddr.
         */
        public static class ShopInfoBean {

            private String SDName;
            private String SDCove;
            private String SDLden;
            private String SDAddr;

            public String getSDName() {
                return SDName;
            }

            public void setSDName(String SDName) {
                this.SDName = SDName;
            }

            public String getSDCove() {
                return SDCove;
            }

            public void setSDCove(String SDCove) {
                this.SDCove = SDCove;
            }

            public String getSDLden() {
                return SDLden;
            }

            public void setSDLden(String SDLden) {
                this.SDLden = SDLden;
            }

            public String getSDAddr() {
                return SDAddr;
            }

            public void setSDAddr(String SDAddr) {
                this.SDAddr = SDAddr;
            }
        }
    }
}
