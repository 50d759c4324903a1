/*
 * Holds a day-grouped order response: code and msg sit beside a list of DataBean1 day entries, and
 * each day holds a date and a list of DataBean1.DataBean orders. A caller walks data and then each
 * day's getData() to reach single orders. With two days of 3 and 1 orders, data.size() is 2 and
 * data.get(0).getData().size() is 3. Getters return stored references unchanged, so nulls and
 * shared lists pass straight through.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Service order list: one DataBean1 per day, each holding that day's orders.
 */
public class NewFuOrderManageBean {

    private String code;
    private String msg;
    private List<DataBean1> data;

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

    public List<DataBean1> getData() {
        return data;
    }

    public void setData(List<DataBean1> data) {
        this.data = data;
    }

    /**
     * A member class may not share the simple name of a class that encloses it, so this day type
     * cannot also be called DataBean while it contains DataBean.
     */
    public static class DataBean1 {

        private String date;
        /**
         * Inside DataBean1 the simple name DataBean resolves to the nested order class below, not
         * to the package-level DataBean type.
         */
        private List<DataBean> data;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String SDName;
            private String ODCrTi;
            /**
             * The amount is a String, so it has to be parsed before arithmetic, and a blank or
             * non-numeric value makes that parse throw.
             */
            private String ODMone;
            private String ODStat;
            private String ODOrNu;
            private String SDIcon;

            public String getSDName() {
                return SDName;
            }

            public void setSDName(String SDName) {
                this.SDName = SDName;
            }

            public String getODCrTi() {
                return ODCrTi;
            }

            public void setODCrTi(String ODCrTi) {
                this.ODCrTi = ODCrTi;
            }

            public String getODMone() {
                return ODMone;
            }

            public void setODMone(String ODMone) {
                this.ODMone = ODMone;
            }

            public String getODStat() {
                return ODStat;
            }

            public void setODStat(String ODStat) {
                this.ODStat = ODStat;
            }

            public String getODOrNu() {
                return ODOrNu;
            }

            public void setODOrNu(String ODOrNu) {
                this.ODOrNu = ODOrNu;
            }

            public String getSDIcon() {
                return SDIcon;
            }

            public void setSDIcon(String SDIcon) {
                this.SDIcon = SDIcon;
            }
        }
    }
}
