/*
 * Holds a day-grouped record response made of a code, a msg and a list of per-day entries. Each
 * entry pairs a date string with a list of package-level DataBean items. Nothing is computed: each
 * getter returns the stored reference, so fields read null until they are set.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Service shop income record: one DataBean per day, each holding that day's bills.
 */
public class NewFuMoneyRecordBean {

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

        private String date;
        /**
         * The full name is needed because inside this class the simple name DataBean means the
         * nested class, so a bare DataBean here would type the list as day entries.
         */
        private List<com.melravel.melravel.bean.DataBean> data;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<com.melravel.melravel.bean.DataBean> getData() {
            return data;
        }

        public void setData(List<com.melravel.melravel.bean.DataBean> data) {
            this.data = data;
        }
    }
}
