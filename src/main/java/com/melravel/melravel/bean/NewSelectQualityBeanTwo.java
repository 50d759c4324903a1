/*
 * Holds a response whose data part bundles seven independent lists: news, shop, shopList,
 * sns_recommend, serve, snslist and slide, each with its own element class. Nothing ties the lists
 * together, so any one may be filled, empty or null regardless of the rest. Several element
 * classes repeat the same fields, yet each is a separate type, so a list of one cannot be assigned
 * where another is expected, and moving values across needs a field-by-field copy. The accessors
 * only store and return references.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Top-level holder. Here data is a single DataBean that carries all the sections.
 */
public class NewSelectQualityBeanTwo {

    private String code;
    private DataBean data;
    /**
     * Set and read independently of data; setting one never touches the other.
     */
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
     * Groups the sections. Each list starts null and is stored and returned by reference. Code
     * that renders every section should check each getter on its own before iterating, since a
     * null in one section says nothing about the others.
     */
    public static class DataBean {

        private List<NewsBean> news;
        private List<ShopBean> shop;
        private List<ShopListBean> shopList;
        private List<SnsRecommendBean> sns_recommend;
        private List<ServeBean> serve;
        private List<SnslistBean> snslist;
        /**
         * Declared last, though its accessors come first. The order of fields and methods in the
         * source has no effect on behavior.
         */
        private List<SlideBean> slide;



        public List<SlideBean> getSlide() {
            return slide;
        }

        public void setSlide(List<SlideBean> slide) {
            this.slide = slide;
        }



        /**
         * Returns the stored list itself, so clearing it through the returned reference empties
         * this section of the bean.
         */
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

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public void setShopList(List<ShopListBean> shopList) {
            this.shopList = shopList;
        }

        /**
         * The accessor names keep the underscore from the field name, so calling code reaches this
         * section as getSns_recommend and setSns_recommend.
         */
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
         * One news entry made of four strings. None of them is parsed, so any conversion of these
         * values into numbers or other types is left to the caller.
         */
        public static class NewsBean {

            private String NDAuID;
            private String NDTitl;
            private String NDAcTi;
            private String NDAddr;

            public String getNDAuID() {
                return NDAuID;
            }

            public void setNDAuID(String NDAuID) {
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
         * One shop item. It has the same fields as ShopListBean.PetListBean plus PDClic, but it is
         * not a subtype of that class, so neither can be used in place of the other.
         */
        public static class ShopBean {
            /**
             * media_type : 1	默认是图片
             */

            private String PDAuID;
            private String PDTitl;
            private String PDCove;
            private String PDSePr;
            /**
             * Present only in this class. Copying values over from ShopListBean.PetListBean, which
             * has no matching field, leaves this null.
             */
            private String PDClic;
            /**
             * Held as text, so the case marked 1 in the comment above is the string "1", and null
             * or any other string is a different case.
             */
            private String media_type;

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

            public String getMedia_type() {
                return media_type;
            }

            public void setMedia_type(String media_type) {
                this.media_type = media_type;
            }
        }

        /**
         * One shop in the shopList section, carrying its own nested petList. Reaching every item
         * takes a loop over shopList and an inner loop over each non-null petList.
         */
        public static class ShopListBean {

            private String SDSIID;
            private String SDName;
            private String SDAddr;
            private List<PetListBean> petList;
            private String SDLden;

            public String getSDSIID() {
                return SDSIID;
            }

            public void setSDSIID(String SDSIID) {
                this.SDSIID = SDSIID;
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

            public List<PetListBean> getPetList() {
                return petList;
            }

            public void setPetList(List<PetListBean> petList) {
                this.petList = petList;
            }

            public String getSDLden() {
                return SDLden;
            }

            public void setSDLden(String SDLden) {
                this.SDLden = SDLden;
            }

            /**
             * Nested item type scoped to ShopListBean. It shares its simple name with
             * NewMoreRecomendShopBean.DataBean.PetListBean, so code that uses both must qualify at
             * least one of them.
             */
            public static class PetListBean {
                /**
                 * media_type : 1	默认是图片
                 */

                private String PDAuID;
                private String PDTitl;
                private String PDCove;
                private String PDSePr;
                private String media_type;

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

                public String getMedia_type() {
                    return media_type;
                }

                public void setMedia_type(String media_type) {
                    this.media_type = media_type;
                }
            }
        }

        /**
         * One entry of sns_recommend. Field for field it matches SnslistBean, but the two are
         * unrelated classes, so a helper written for one type does not accept the other.
         */
        public static class SnsRecommendBean {

            private String GPAuID;
            private String GPTitl;
            private String GPCrTi;
            private String GPCmNu;
            private String GPLiNu;
            private String user_id;
            private String avatar;
            private String nickname;
            /**
             * The only list-valued field of this class. It holds strings and is kept by reference,
             * so changes made through the list from getGPData alter this entry.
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

            public String getGPCrTi() {
                return GPCrTi;
            }

            public void setGPCrTi(String GPCrTi) {
                this.GPCrTi = GPCrTi;
            }

            public String getGPCmNu() {
                return GPCmNu;
            }

            public void setGPCmNu(String GPCmNu) {
                this.GPCmNu = GPCmNu;
            }

            public String getGPLiNu() {
                return GPLiNu;
            }

            public void setGPLiNu(String GPLiNu) {
                this.GPLiNu = GPLiNu;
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
         * One entry of the serve section: three string fields and no nested list, the flattest of
         * the section types.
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
         * One entry of snslist, with the same fields as SnsRecommendBean. Adding a field to one
         * class does not add it to the other.
         */
        public static class SnslistBean {

            private String GPAuID;
            private String GPTitl;
            private String GPCrTi;
            private String GPCmNu;
            private String GPLiNu;
            private String user_id;
            private String avatar;
            private String nickname;
            /**
             * As in SnsRecommendBean, a list of strings held by reference and null until set.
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

            public String getGPCrTi() {
                return GPCrTi;
            }

            public void setGPCrTi(String GPCrTi) {
                this.GPCrTi = GPCrTi;
            }

            public String getGPCmNu() {
                return GPCmNu;
            }

            public void setGPCmNu(String GPCmNu) {
                this.GPCmNu = GPCmNu;
            }

            public String getGPLiNu() {
                return GPLiNu;
            }

            public void setGPLiNu(String GPLiNu) {
                this.GPLiNu = GPLiNu;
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
         * One entry of the slide section: one int field and four String fields.
         */
        public static class SlideBean {
            /**
             * A primitive int, unlike the String identifiers of the other section types. It cannot
             * hold null, so an unset value reads as 0 and cannot be told apart from a real 0.
             */
            private int SLAuID;
            private String SLName;
            private String SLImag;
            private String SLType;
            private String SLUrls;

            public int getSLAuID() {
                return SLAuID;
            }

            /**
             * Takes a primitive int, so passing a null Integer here throws NullPointerException on
             * unboxing.
             */
            public void setSLAuID(int SLAuID) {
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
    }
}
