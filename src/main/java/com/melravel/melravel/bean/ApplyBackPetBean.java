/*
 * Holds the reply for one share order at return time: code and msg strings plus a DataBean with
 * state, reason, day count, consumed and refunded amounts, and two nested holders for the shop and
 * the pet. The nested holders are reached as getData().getShop_info() and getData().getPet_info(),
 * so each link in that chain can be null until set. Every value, amounts and day count included,
 * is a String.
 */
package com.melravel.melravel.bean;

/**
 * A share order as shown when returning the pet.
 */
public class ApplyBackPetBean {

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

        /**
         * state is text, so any branch on it compares strings, and a value the caller does not
         * expect matches none of its cases.
         */
        private String state;
        private String reason;
        /**
         * share_day, share_consume_money and share_refund_money are text; no relation between them
         * is enforced here, so a caller computing one from the others must parse all three.
         */
        private String share_day;
        private String share_consume_money;
        private String share_refund_money;
        private ShopInfoBean shop_info;
        private PetInfoBean pet_info;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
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

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        public PetInfoBean getPet_info() {
            return pet_info;
        }

        public void setPet_info(PetInfoBean pet_info) {
            this.pet_info = pet_info;
        }

        /**
         * Shop fields use snake_case names, unlike the SD-prefixed names of
         * AuctionDetailsBean.ShopInfoBean, so the two shop holders are not interchangeable.
         */
        public static class ShopInfoBean {

            private String shop_name;
            private String shop_image;
            private String shop_phone;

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
        }

        /**
         * images is a single String, not a list as in AuctionDetailsBean.DataBean.pet_image; any
         * splitting into several entries is up to the caller.
         */
        public static class PetInfoBean {

            private String name;
            private String images;
            /**
             * money_day and money_total are both text; nothing here checks that one relates to the
             * other.
             */
            private String money_day;
            private String money_total;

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
        }
    }
}
