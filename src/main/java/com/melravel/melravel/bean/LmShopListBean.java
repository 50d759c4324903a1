/*
 * Holds one response of a code string, a msg string and a list of DataBean entries, each entry
 * carrying string fields plus its own list of PetListBean rows. Every scalar here is a String,
 * counts and scores included, so arithmetic or sorting needs explicit parsing by the caller.
 * Accessors only store and return references and check nothing.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class LmShopListBean {

    private String code;
    private String msg;
    /**
     * Held by reference, so a caller's later changes to the list it passed in show up here.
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
     * pet_num and pet_list are set separately and nothing keeps them in step, so pet_num need not
     * equal pet_list.size().
     */
    public static class DataBean {

        private String SDSIID;
        private String SDUDID;
        private String SDName;
        private String SDAddr;
        private String SDLden;
        private String SDCove;
        /**
         * level is a String here, while ShopListBean in LmSelectQualityBean holds level as an int.
         */
        private String level;
        /**
         * The rate_* values are Strings. Sorted as text, "10" comes before "9", so parse them
         * before comparing them numerically.
         */
        private String rate_deal;
        private String rate_comment;
        private String rate_activity;
        private String pet_num;
        private List<PetListBean> pet_list;
        private String zhima_score;
        private String margin;
        private String recommend;


        public String getMargin() {
            return margin;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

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

        /**
         * Returns the stored list itself, or null if setPet_list was never called.
         */
        public List<PetListBean> getPet_list() {
            return pet_list;
        }

        public void setPet_list(List<PetListBean> pet_list) {
            this.pet_list = pet_list;
        }

        /**
         * This is a different class from LmSelectQualityBean.DataBean.PetListBean despite the same
         * simple name. It adds PDStor and presale and lacks media_type and PDClic, so an import
         * must name the correct outer class.
         */
        public static class PetListBean {

            private String PDAuID;
            private String PDTitl;
            private String PDSePr;
            private String PDCove;
            private String PDStor;
            private String PDAdTi;
            /**
             * presale is a String like every other field here, and how to read its value is left
             * to the caller.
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

            public String getPDSePr() {
                return PDSePr;
            }

            public void setPDSePr(String PDSePr) {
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
