/*
 * Models a response made of a status code, a message and a list of entries, where each DataBean
 * entry carries its own list of PetListBean items. Every class is a mutable holder with private
 * fields and plain getters and setters, so nothing is checked or derived here. Almost every value
 * is kept as a String; only PDSePr is an int. Callers walk getData(), then each entry's
 * getPet_list(), and must handle null lists and parse any numbers themselves.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class HomeShopListBean {

    /**
     * Held as a String, so any check against an expected status must compare strings, not ints.
     */
    private String code;
    private String msg;
    /**
     * Null until setData is called. setData stores the given list reference and getData returns
     * that same reference, so changes made through either side are shared.
     */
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

    /**
     * Static nested class, so entries can be created without an outer HomeShopListBean instance.
     */
    public static class DataBean {

        private String SDSIID;
        private String SDUDID;
        private String SDName;
        private String SDAddr;
        private String SDLden;
        private String recommend;
        private String SDCove;
        private String level;
        /**
         * Kept as a String. Code that needs it as a number must parse it, and Integer.parseInt
         * throws NumberFormatException on an empty or non-numeric value; the same holds for the
         * rate fields and zhima_score.
         */
        private String pet_num;
        private String rate_activity;
        private String rate_deal;
        private String rate_comment;
        private String zhima_score;
        private String point;
        /**
         * Null when never set. As with data, the list reference is stored and returned without
         * copying, so callers that add or remove items change this entry's list.
         */
        private List<PetListBean> pet_list;

        public String getZhima_score() {
            return zhima_score;
        }

        public void setZhima_score(String zhima_score) {
            this.zhima_score = zhima_score;
        }

        public String getRate_deal() {
            return rate_deal;
        }

        public void setRate_deal(String rate_deal) {
            this.rate_deal = rate_deal;
        }

        public String getRate_comment() {
            return rate_comment;
        }

        public void setRate_comment(String rate_comment) {
            this.rate_comment = rate_comment;
        }

        public String getRate_activity() {
            return rate_activity;
        }

        public void setRate_activity(String rate_activity) {
            this.rate_activity = rate_activity;
        }

        public String getPet_num() {
            return pet_num;
        }

        public void setPet_num(String pet_num) {
            this.pet_num = pet_num;
        }

        public String getSDSIID() {
            return SDSIID;
        }

        public void setSDSIID(String SDSIID) {
            this.SDSIID = SDSIID;
        }

        public String getSDUDID() {
            return SDUDID;
        }

        public void setSDUDID(String SDUDID) {
            this.SDUDID = SDUDID;
        }

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
        }

        public String getSDAddr() {
            return SDAddr;
        }

        public void setSDAddr(String SDAddr) {
            this.SDAddr = SDAddr;
        }

        public String getSDLden() {
            return SDLden;
        }

        public void setSDLden(String SDLden) {
            this.SDLden = SDLden;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getSDCove() {
            return SDCove;
        }

        public void setSDCove(String SDCove) {
            this.SDCove = SDCove;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public List<PetListBean> getPet_list() {
            return pet_list;
        }

        public void setPet_list(List<PetListBean> pet_list) {
            this.pet_list = pet_list;
        }

        /**
         * Static nested class for one item of pet_list. Its fields are separate from the enclosing
         * entry's fields even where names look alike, such as PDCove and SDCove.
         */
        public static class PetListBean {

            private String PDTitl;
            /**
             * The only int field in HomeShopListBean and its nested classes, so an unset value
             * reads as 0 and cannot be told apart from a real 0.
             */
            private int PDSePr;
            private String PDCove;
            private String PDAdTi;
            private String PDAuID;
            private String PDStor;
            /**
             * A String like the rest. Nothing in these classes reads or interprets it, so any
             * meaning its value has is decided by the code that uses getPresale.
             */
            private String presale;

            public String getPresale() {
                return presale;
            }

            public void setPresale(String presale) {
                this.presale = presale;
            }

            public String getPDTitl() {
                return PDTitl;
            }

            public void setPDTitl(String PDTitl) {
                this.PDTitl = PDTitl;
            }

            public int getPDSePr() {
                return PDSePr;
            }

            public void setPDSePr(int PDSePr) {
                this.PDSePr = PDSePr;
            }

            public String getPDCove() {
                return PDCove;
            }

            public void setPDCove(String PDCove) {
                this.PDCove = PDCove;
            }

            public String getPDAdTi() {
                return PDAdTi;
            }

            public void setPDAdTi(String PDAdTi) {
                this.PDAdTi = PDAdTi;
            }

            public String getPDAuID() {
                return PDAuID;
            }

            public void setPDAuID(String PDAuID) {
                this.PDAuID = PDAuID;
            }

            public String getPDStor() {
                return PDStor;
            }

            public void setPDStor(String PDStor) {
                this.PDStor = PDStor;
            }
        }
    }
}
