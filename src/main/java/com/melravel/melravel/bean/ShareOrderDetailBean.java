/*
 * Carries one answer with a code, a msg and a single DataBean. The DataBean holds the order's own
 * values as Strings and nests a PetInfoBean and a ShopInfoBean. Callers read getData(), then
 * getPet_info() or getShop_info(), and any step can return null when that part was never set, so
 * each level needs a check. Nothing here parses, validates or converts, and every setter stores
 * the value it is given as is.
 */
package com.melravel.melravel.bean;

/**
 * One share order of the buyer.
 */
public class ShareOrderDetailBean {

    private String code;
    private String msg;
    /**
     * Stays null until setData is called, so getData().getId() fails on an answer whose data was
     * never set.
     */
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

    /**
     * Values of one order, all kept as text. Amounts, share_day and times are Strings, so
     * arithmetic such as comparing money_total with share_consume_money or share_refund_money
     * needs parsing by the caller. An empty or non-numeric value fails there, not here.
     */
    public static class DataBean {

        private String id;
        /**
         * state is a raw String; this class defines no allowed values, so comparisons against it
         * are left to callers.
         */
        private String state;
        /**
         * pet_id and shop_id sit beside the nested pet_info and shop_info objects, and nothing
         * here keeps the ids and the nested objects in step.
         */
        private String pet_id;
        private String shop_id;
        private String dist_type;
        private String money_total;
        private String share_day;
        private String share_consume_money;
        private String share_refund_money;
        /**
         * time_create and time_end are unparsed text; comparing them as Strings matches time order
         * only when both use one fixed-width format.
         */
        private String time_create;
        private String time_end;
        private String comment_user;
        /**
         * Nested objects are replaced whole by their setters: setting a new PetInfoBean drops the
         * old one rather than merging its fields.
         */
        private PetInfoBean pet_info;
        private ShopInfoBean shop_info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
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

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
        }

        public String getMoney_total() {
            return money_total;
        }

        public void setMoney_total(String money_total) {
            this.money_total = money_total;
        }

        public String getShare_day() {
            return share_day;
        }

        public void setShare_day(String share_day) {
            this.share_day = share_day;
        }

        public String getShare_consume_money() {
            return share_consume_money;
        }

        public void setShare_consume_money(String share_consume_money) {
            this.share_consume_money = share_consume_money;
        }

        public String getShare_refund_money() {
            return share_refund_money;
        }

        public void setShare_refund_money(String share_refund_money) {
            this.share_refund_money = share_refund_money;
        }

        public String getTime_create() {
            return time_create;
        }

        public void setTime_create(String time_create) {
            this.time_create = time_create;
        }

        public String getTime_end() {
            return time_end;
        }

        public void setTime_end(String time_end) {
            this.time_end = time_end;
        }

        public String getComment_user() {
            return comment_user;
        }

        public void setComment_user(String comment_user) {
            this.comment_user = comment_user;
        }

        public PetInfoBean getPet_info() {
            return pet_info;
        }

        public void setPet_info(PetInfoBean pet_info) {
            this.pet_info = pet_info;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        /**
         * Pet values shown with the order. Its money_total is a separate field from the outer
         * DataBean's money_total; the two are set independently and nothing here ties them
         * together.
         */
        public static class PetInfoBean {

            private String name;
            /**
             * images is a single String here, unlike the List of Strings in SharePetDetailsBean,
             * so any split into several images is up to the caller.
             */
            private String images;
            private String money_day;
            private String money_total;
            /**
             * start_time and end_time are text; ordering or duration checks need parsing first.
             */
            private String start_time;
            private String end_time;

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

        /**
         * Shop contact values for display with the order: four plain Strings with no format checks
         * on phone or address.
         */
        public static class ShopInfoBean {

            private String shop_name;
            private String shop_image;
            private String shop_phone;
            private String shop_address;

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getShop_image() {
                return shop_image;
            }

            public void setShop_image(String shop_image) {
                this.shop_image = shop_image;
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
