/*
 * Holds forum tip values. The outer class declares no fields, so only the nested DataBean carries
 * data: five String properties with plain getters and setters.
 */
package com.melravel.melravel.bean;

/**
 * Forum tips (Forum/Tips/GetList).
 */
public class ForumFragment_tips {

    public static class DataBean {

        private String GTTitl;
        private String GTCove;
        /**
         * GTLike and GTClic are Strings, so any arithmetic needs parsing first: "3" + "4" gives
         * "34" as text, but 7 after Integer.parseInt on each.
         */
        private String GTLike;
        private String GTClic;
        private String GTCrTi;

        public String getGTTitl() {
            return GTTitl;
        }

        public void setGTTitl(String GTTitl) {
            this.GTTitl = GTTitl;
        }

        public String getGTCove() {
            return GTCove;
        }

        public void setGTCove(String GTCove) {
            this.GTCove = GTCove;
        }

        public String getGTLike() {
            return GTLike;
        }

        public void setGTLike(String GTLike) {
            this.GTLike = GTLike;
        }

        public String getGTClic() {
            return GTClic;
        }

        public void setGTClic(String GTClic) {
            this.GTClic = GTClic;
        }

        public String getGTCrTi() {
            return GTCrTi;
        }

        public void setGTCrTi(String GTCrTi) {
            this.GTCrTi = GTCrTi;
        }
    }
}
