/*
 * Holds the price filter options as a List of DataBean rows, each pairing FWName with FWVale.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Price ranges for the search filter: label and value sent back.
 */
public class MelravelSearchPrices {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String FWName;
        /**
         * FWVale is kept as sent, so the chosen row's value can be passed back unchanged without
         * parsing.
         */
        private String FWVale;

        public String getFWName() {
            return FWName;
        }

        public void setFWName(String FWName) {
            this.FWName = FWName;
        }

        public String getFWVale() {
            return FWVale;
        }

        public void setFWVale(String FWVale) {
            this.FWVale = FWVale;
        }
    }
}
