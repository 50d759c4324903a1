/*
 * Holds an answer with a code, a msg and one DataBean for an order seen from the shop side. The
 * DataBean keeps the order's values as Strings, including dist_name, dist_phone and dist_address
 * inline, and nests a BuyerInfoBean and a PetInfoBean. Callers read getData() and then the nested
 * getters, checking each for null since nothing here fills defaults. Setters store what they are
 * given and do no checks or conversions.
 */
package com.melravel.melravel.bean;

/**
 * One share order of the shop.
 */
public class StoreShareOrderInfoBean {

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

    /**
     * Differs from ShareOrderDetailBean.DataBean: it keeps dist contact values inline and adds
     * reason, time_bill and comment_shop, but has no shop_info or share_refund_money. The two
     * DataBean classes are separate types and cannot be swapped.
     */
    public static class DataBean {

        private String shop_id;
        private String id;
        /**
         * state is raw text; no allowed values are defined here.
         */
        private String state;
        private String pet_id;
        private String dist_type;
        /**
         * dist_name, dist_phone and dist_address are flat fields here, while SharePreOrderBean
         * keeps the same names inside a DistInfoBean, so code copying between them must map each
         * field by hand.
         */
        private String dist_name;
        private String dist_phone;
        private String dist_address;
        /**
         * money_total, share_day and share_consume_money are Strings. Any sum or difference needs
         * parsing, and an empty or non-numeric value fails in the caller.
         */
        private String money_total;
        private String share_day;
        private String share_consume_money;
        /**
         * reason is null when unset, so display code should handle a missing value.
         */
        private String reason;
        private String time_create;
        /**
         * time_bill and time_create are unparsed text; comparing them as Strings matches time
         * order only when both use the same fixed-width format.
         */
        private String time_bill;
        private String comment_shop;
        private BuyerInfoBean buyer_info;
        private PetInfoBean pet_info;

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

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

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
        }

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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getTime_create() {
            return time_create;
        }

        public void setTime_create(String time_create) {
            this.time_create = time_create;
        }

        public String getTime_bill() {
            return time_bill;
        }

        public void setTime_bill(String time_bill) {
            this.time_bill = time_bill;
        }

        public String getComment_shop() {
            return comment_shop;
        }

        public void setComment_shop(String comment_shop) {
            this.comment_shop = comment_shop;
        }

        public BuyerInfoBean getBuyer_info() {
            return buyer_info;
        }

        public void setBuyer_info(BuyerInfoBean buyer_info) {
            this.buyer_info = buyer_info;
        }

        public PetInfoBean getPet_info() {
            return pet_info;
        }

        public void setPet_info(PetInfoBean pet_info) {
            this.pet_info = pet_info;
        }

        /**
         * Buyer values shown to the shop; phone is a plain String with no format check.
         */
        public static class BuyerInfoBean {

            private String nickname;
            private String avatar;
            private String phone;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * Has the same fields as ShareOrderDetailBean.DataBean.PetInfoBean but is a separate
         * class, so an instance of one cannot be assigned to the other. Its money_total is
         * independent of the outer money_total.
         */
        public static class PetInfoBean {

            private String name;
            private String images;
            private String money_day;
            private String money_total;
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
    }
}
