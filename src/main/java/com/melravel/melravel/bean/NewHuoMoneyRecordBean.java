/*
 * Holds a day-grouped bill response: data is a list of day entries, and each day holds a date plus
 * a list of DataBean2 bills. Unlike NewFuMoneyRecordBean, the bill type is nested here, so its
 * fields are visible in this class. Amounts and times are Strings throughout, so sums or sorting
 * need parsing first.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Pet shop income record: one DataBean per day, each holding that day's bills.
 */
public class NewHuoMoneyRecordBean {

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
         * Typed with the nested DataBean2; a member class cannot reuse the name DataBean of the
         * class that encloses it, so the bill type carries a different name.
         */
        private List<DataBean2> data;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<DataBean2> getData() {
            return data;
        }

        public void setData(List<DataBean2> data) {
            this.data = data;
        }

        public static class DataBean2 {

            /**
             * all sits beside bill_money as a separate String; nothing here derives one from the
             * other or keeps them consistent.
             */
            private String all;
            /**
             * Nothing here sums bills, so a caller parses each one: a day with bills "12.50" and
             * "7.50" totals 20.00 only after that caller adds the parsed values.
             */
            private String bill_money;
            private String bill_time;
            private String ODImag;
            private String ODOkTi;
            private String ODOrNu;
            private String ODTitl;

            public String getAll() {
                return all;
            }

            public void setAll(String all) {
                this.all = all;
            }

            public String getBill_money() {
                return bill_money;
            }

            public void setBill_money(String bill_money) {
                this.bill_money = bill_money;
            }

            public String getBill_time() {
                return bill_time;
            }

            public void setBill_time(String bill_time) {
                this.bill_time = bill_time;
            }

            public String getODImag() {
                return ODImag;
            }

            public void setODImag(String ODImag) {
                this.ODImag = ODImag;
            }

            public String getODOkTi() {
                return ODOkTi;
            }

            public void setODOkTi(String ODOkTi) {
                this.ODOkTi = ODOkTi;
            }

            public String getODOrNu() {
                return ODOrNu;
            }

            public void setODOrNu(String ODOrNu) {
                this.ODOrNu = ODOrNu;
            }

            public String getODTitl() {
                return ODTitl;
            }

            public void setODTitl(String ODTitl) {
                this.ODTitl = ODTitl;
            }
        }
    }
}
