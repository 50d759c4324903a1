/*
 * Wraps a list of share income records, each with an id, a name, an images string and a money_bill
 * and time_bill pair, all Strings with plain accessors.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Share income record.
 */
public class ShareMoneyRecordBean {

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

        private String id;
        private String name;
        /**
         * A single String, as in ShareIndexListBean, not a list.
         */
        private String images;
        /**
         * Text, not a number: summing records means parsing each one, since "5" + "10" in Java
         * gives "510", not 15.
         */
        private String money_bill;
        /**
         * Held as given. Records keep the list order they arrive in, because nothing here sorts by
         * time_bill.
         */
        private String time_bill;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getMoney_bill() {
            return money_bill;
        }

        public void setMoney_bill(String money_bill) {
            this.money_bill = money_bill;
        }

        public String getTime_bill() {
            return time_bill;
        }

        public void setTime_bill(String time_bill) {
            this.time_bill = time_bill;
        }
    }
}
