/*
 * Holds one response as a code, a msg and a nested DataBean with five text fields for a single
 * order. There is no logic: each getter returns what its setter last stored, and each field is
 * null until it is set. Money and pay_date are kept as strings, so any arithmetic or date handling
 * is left to whoever reads the object.
 */
package com.melravel.melravel.bean;

/**
 * Refund detail.
 */
public class TuiKuanXiangQiangBean {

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
     * Static nested, so it can be built without an outer instance. All five fields are String,
     * with no parsing or checks on set.
     */
    public static class DataBean {

        private String order_number;
        private String shop_name;
        private String money;
        private String pay_date;
        private String tel;

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
