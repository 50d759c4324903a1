/*
 * Models one response whose data is a single DataBean grouping six independent lists, each typed
 * by its own static nested class of getter/setter fields. A caller reads code and msg from the
 * outer object, then takes data and walks whichever list it needs. The lists hold no references to
 * one another, and nothing here links an entry in one list to an entry in another. Values are
 * stored and returned unchanged, so any field or list never set reads back as null, and the one
 * int field reads back as 0.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Unlike NewMelraVelListBean, this class is not Serializable, and data is a single object rather
 * than a list. None of the nested classes implement Serializable either, so Java serialization
 * would need all of them changed.
 */
public class NewselectqualityBean {

    /**
     * code is a String, so a status check against it is a String comparison and needs equals
     * rather than ==, since two equal Strings from separate sources need not be the same object.
     */
    private String code;
    /**
     * This is a single object rather than a list. While it is null every section below is out of
     * reach, so a caller has to check it before calling any of the list getters.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The six lists are set independently, so a populated slide list says nothing about news or
     * shop. Each list getter's result needs its own null check.
     */
    public static class DataBean {
        private List<SlideBean> slide;
        private List<NewsBean> news;
        private List<ShopBean> shop;
        private List<SnsRecommendBean> sns_recommend;
        private List<ServeBean> serve;
        private List<SnslistBean> snslist;

        public List<SlideBean> getSlide() {
            return slide;
        }

        public void setSlide(List<SlideBean> slide) {
            this.slide = slide;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public void setNews(List<NewsBean> news) {
            this.news = news;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        public void setShop(List<ShopBean> shop) {
            this.shop = shop;
        }

        public List<SnsRecommendBean> getSns_recommend() {
            return sns_recommend;
        }

        public void setSns_recommend(List<SnsRecommendBean> sns_recommend) {
            this.sns_recommend = sns_recommend;
        }

        public List<ServeBean> getServe() {
            return serve;
        }

        public void setServe(List<ServeBean> serve) {
            this.serve = serve;
        }

        public List<SnslistBean> getSnslist() {
            return snslist;
        }

        public void setSnslist(List<SnslistBean> snslist) {
            this.snslist = snslist;
        }

        /**
         * SlideBean holds only String fields. Each entry stands alone and holds no reference back
         * to the DataBean that lists it.
         */
        public static class SlideBean {

            private String SLAuID;
            private String SLName;
            private String SLImag;
            private String SLType;
            private String SLUrls;

            public String getSLAuID() {
                return SLAuID;
            }

            public void setSLAuID(String SLAuID) {
                this.SLAuID = SLAuID;
            }

            public String getSLName() {
                return SLName;
            }

            public void setSLName(String SLName) {
                this.SLName = SLName;
            }

            public String getSLImag() {
                return SLImag;
            }

            public void setSLImag(String SLImag) {
                this.SLImag = SLImag;
            }

            public String getSLType() {
                return SLType;
            }

            public void setSLType(String SLType) {
                this.SLType = SLType;
            }

            public String getSLUrls() {
                return SLUrls;
            }

            public void setSLUrls(String SLUrls) {
                this.SLUrls = SLUrls;
            }
        }

        /**
         * NewsBean is the one nested type in this file with an int field. An unset NDAuID reads
         * back as 0, which cannot be told apart from a real 0, unlike the String fields here,
         * which read back as null.
         */
        public static class NewsBean {

            /**
             * Declared int, whereas SLAuID, PDAuID, GPAuID and SDAuID in the sibling classes are
             * Strings. Code handling these identifiers together must convert, e.g.
             * String.valueOf(entry.getNDAuID()) turns 42 into "42".
             */
            private int NDAuID;
            private String NDTitl;
            private String NDAcTi;
            private String NDAddr;

            public int getNDAuID() {
                return NDAuID;
            }

            public void setNDAuID(int NDAuID) {
                this.NDAuID = NDAuID;
            }

            public String getNDTitl() {
                return NDTitl;
            }

            public void setNDTitl(String NDTitl) {
                this.NDTitl = NDTitl;
            }

            public String getNDAcTi() {
                return NDAcTi;
            }

            public void setNDAcTi(String NDAcTi) {
                this.NDAcTi = NDAcTi;
            }

            public String getNDAddr() {
                return NDAddr;
            }

            public void setNDAddr(String NDAddr) {
                this.NDAddr = NDAddr;
            }
        }

        /**
         * ShopBean shares the names PDAuID, PDTitl, PDCove and PDSePr with
         * NewMelraVelListBean.DataBean but is a separate type. Moving values between the two means
         * copying field by field.
         */
        public static class ShopBean {

            private String PDAuID;
            private String PDTitl;
            private String PDCove;
            private String PDSePr;
            /**
             * NewMelraVelListBean.DataBean has no field named PDClic, so copying a ShopBean into
             * that type drops this value. It is a String and needs parsing before any numeric use.
             */
            private String PDClic;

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

            public String getPDClic() {
                return PDClic;
            }

            public void setPDClic(String PDClic) {
                this.PDClic = PDClic;
            }
        }

        /**
         * SnsRecommendBean and SnslistBean declare the same nine fields with the same types and
         * accessor names, yet neither extends the other and they share no interface. An entry from
         * sns_recommend therefore cannot be passed where a SnslistBean is expected; code serving
         * both lists has to be written twice or copy fields across.
         */
        public static class SnsRecommendBean {

            private String GPAuID;
            private String GPTitl;
            private String GPLiNu;
            private String GPCmNu;
            private String GPCrTi;
            private String user_id;
            private String avatar;
            private String nickname;
            /**
             * A list of plain Strings held by reference: getGPData returns the stored list itself,
             * so adding to or clearing it changes this entry.
             */
            private List<String> GPData;

            public String getGPAuID() {
                return GPAuID;
            }

            public void setGPAuID(String GPAuID) {
                this.GPAuID = GPAuID;
            }

            public String getGPTitl() {
                return GPTitl;
            }

            public void setGPTitl(String GPTitl) {
                this.GPTitl = GPTitl;
            }

            public String getGPLiNu() {
                return GPLiNu;
            }

            public void setGPLiNu(String GPLiNu) {
                this.GPLiNu = GPLiNu;
            }

            public String getGPCmNu() {
                return GPCmNu;
            }

            public void setGPCmNu(String GPCmNu) {
                this.GPCmNu = GPCmNu;
            }

            public String getGPCrTi() {
                return GPCrTi;
            }

            public void setGPCrTi(String GPCrTi) {
                this.GPCrTi = GPCrTi;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public List<String> getGPData() {
                return GPData;
            }

            public void setGPData(List<String> GPData) {
                this.GPData = GPData;
            }
        }

        /**
         * ServeBean has three String fields and no list. With no constructor, a new entry starts
         * with all three null until each setter runs.
         */
        public static class ServeBean {

            private String SDAuID;
            private String SDName;
            private String SDCove;

            public String getSDAuID() {
                return SDAuID;
            }

            public void setSDAuID(String SDAuID) {
                this.SDAuID = SDAuID;
            }

            public String getSDName() {
                return SDName;
            }

            public void setSDName(String SDName) {
                this.SDName = SDName;
            }

            public String getSDCove() {
                return SDCove;
            }

            public void setSDCove(String SDCove) {
                this.SDCove = SDCove;
            }
        }

        /**
         * Kept field for field in step with SnsRecommendBean. Adding a field to one type without
         * the other makes the sns_recommend and snslist entries expose different data.
         */
        public static class SnslistBean {

            private String GPAuID;
            private String GPTitl;
            private String GPLiNu;
            private String GPCmNu;
            private String GPCrTi;
            private String user_id;
            private String avatar;
            private String nickname;
            private List<String> GPData;

            public String getGPAuID() {
                return GPAuID;
            }

            public void setGPAuID(String GPAuID) {
                this.GPAuID = GPAuID;
            }

            public String getGPTitl() {
                return GPTitl;
            }

            public void setGPTitl(String GPTitl) {
                this.GPTitl = GPTitl;
            }

            public String getGPLiNu() {
                return GPLiNu;
            }

            public void setGPLiNu(String GPLiNu) {
                this.GPLiNu = GPLiNu;
            }

            public String getGPCmNu() {
                return GPCmNu;
            }

            public void setGPCmNu(String GPCmNu) {
                this.GPCmNu = GPCmNu;
            }

            public String getGPCrTi() {
                return GPCrTi;
            }

            public void setGPCrTi(String GPCrTi) {
                this.GPCrTi = GPCrTi;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public List<String> getGPData() {
                return GPData;
            }

            public void setGPData(List<String> GPData) {
                this.GPData = GPData;
            }
        }
    }
}
