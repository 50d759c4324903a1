/*
 * Holds one page of favourites as a List of DataBean rows, where one class carries two field sets:
 * PDAuID through PDStat, and id through status. Nothing here marks which kind a row is. A caller
 * can only tell by which set is filled, since fields never set stay null.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * One page of the user's favourites: pets (PD...) or shared pets.
 */
public class LmCollectListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String PDAuID;
        private String PDTitl;
        private String PDCove;
        private String PDSePr;
        private String PDStor;
        /**
         * PDStat and status are separate fields, so code handling both kinds must read the one
         * matching the row's field set.
         */
        private String PDStat;
        private String id;
        private String name;
        /**
         * images is a single String, not a list, and nothing here splits it.
         */
        private String images;
        /**
         * price_day and price_total are separate Strings and nothing here derives one from the
         * other, so a day price of "20" implies no particular total; parse either before any
         * arithmetic.
         */
        private String price_day;
        private String price_total;
        private String status;

        public String getPDAuID() {
            return PDAuID;
        }

        public void setPDAuID(String PDAuID) {
            this.PDAuID = PDAuID;
        }

        public String getPDTitl() {
            return PDTitl;
        }

        public void setPDTitl(String PDTitl) {
            this.PDTitl = PDTitl;
        }

        public String getPDCove() {
            return PDCove;
        }

        public void setPDCove(String PDCove) {
            this.PDCove = PDCove;
        }

        public String getPDSePr() {
            return PDSePr;
        }

        public void setPDSePr(String PDSePr) {
            this.PDSePr = PDSePr;
        }

        public String getPDStor() {
            return PDStor;
        }

        public void setPDStor(String PDStor) {
            this.PDStor = PDStor;
        }

        public String getPDStat() {
            return PDStat;
        }

        public void setPDStat(String PDStat) {
            this.PDStat = PDStat;
        }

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

        public String getPrice_day() {
            return price_day;
        }

        public void setPrice_day(String price_day) {
            this.price_day = price_day;
        }

        public String getPrice_total() {
            return price_total;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
