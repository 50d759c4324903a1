/*
 * Holds one response whose DataBean groups five lists of SlideBean, PetListBean, ShopListBean,
 * PetClassifyBean and ActivityBean rows. Each list and each nested field is set and read through
 * plain accessors with no checks, so any list may be null if never set, or empty. None of these
 * classes implement Serializable, unlike HuoSinglePetDetailBean, so writing them with
 * ObjectOutputStream throws NotSerializableException.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class LmSelectQualityBean {

    private String code;
    /**
     * data stays null until setData is called.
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
     * The five lists are held independently. The code ties no entry in one list to an entry in
     * another by position.
     */
    public static class DataBean {
        private List<SlideBean> slide;
        private List<PetListBean> petList;
        private List<ShopListBean> shopList;
        private List<PetClassifyBean> petClassify;
        private List<ActivityBean> activity;

        /**
         * Returns the live list, not a copy, so sorting or filtering it in place changes this
         * bean.
         */
        public List<SlideBean> getSlide() {
            return slide;
        }

        public void setSlide(List<SlideBean> slide) {
            this.slide = slide;
        }

        public List<PetListBean> getPetList() {
            return petList;
        }

        public void setPetList(List<PetListBean> petList) {
            this.petList = petList;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public void setShopList(List<ShopListBean> shopList) {
            this.shopList = shopList;
        }

        public List<PetClassifyBean> getPetClassify() {
            return petClassify;
        }

        public void setPetClassify(List<PetClassifyBean> petClassify) {
            this.petClassify = petClassify;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        /**
         * SLAuID is an int, so it reads 0 when never set, while the four String fields read null.
         */
        public static class SlideBean {

            private int SLAuID;
            private String SLName;
            private String SLImag;
            private String SLType;
            private String SLUrls;

            /**
             * Bean introspection leaves SLAuID unchanged because its first two letters are upper
             * case, so the derived property is SLAuID, not sLAuID.
             */
            public int getSLAuID() {
                return SLAuID;
            }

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

        /**
         * Its fields reuse names from HuoChongListBean.DataBean and
         * HuoSinglePetDetailBean.DataBean, such as PDAuID, PDTitl, PDCove and PDSePr. Here PDCove
         * is a single String, whereas HuoSinglePetDetailBean holds it as an ArrayList of strings.
         */
        public static class PetListBean {

            private String PDAuID;
            private String PDTitl;
            private String PDCove;
            private String PDSePr;
            private String PDAdTi;
            private String media_type;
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

            public String getPDAdTi() {
                return PDAdTi;
            }

            public void setPDAdTi(String PDAdTi) {
                this.PDAdTi = PDAdTi;
            }

            public String getMedia_type() {
                return media_type;
            }

            public void setMedia_type(String media_type) {
                this.media_type = media_type;
            }

            public String getPDClic() {
                return PDClic;
            }

            public void setPDClic(String PDClic) {
                this.PDClic = PDClic;
            }
        }

        /**
         * level is an int here but a String in LmShopListBean.DataBean, so a value moved between
         * them needs conversion. For example, "3" becomes 3 through Integer.parseInt, which throws
         * NumberFormatException on non-numeric text. point stays a String.
         */
        public static class ShopListBean {

            private String SDSIID;
            private String SDName;
            private String SDAddr;
            private String SDCove;
            private String point;
            private int level;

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

            public String getSDCove() {
                return SDCove;
            }

            public void setSDCove(String SDCove) {
                this.SDCove = SDCove;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }

        /**
         * Every field, class_id and fa_id included, is a String, so comparing ids is a string
         * comparison: "10" and "010" are not equal.
         */
        public static class PetClassifyBean {

            private String class_id;
            private String cn_name;
            private String avat;
            private String color;
            private String fa_id;

            /**
             * Named getClass_id rather than getClass, so it does not collide with Object.getClass.
             * Bean introspection derives the property name class_id.
             */
            public String getClass_id() {
                return class_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public String getCn_name() {
                return cn_name;
            }

            public void setCn_name(String cn_name) {
                this.cn_name = cn_name;
            }

            public String getAvat() {
                return avat;
            }

            public void setAvat(String avat) {
                this.avat = avat;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getFa_id() {
                return fa_id;
            }

            public void setFa_id(String fa_id) {
                this.fa_id = fa_id;
            }
        }

        /**
         * type is an int that defaults to 0, so a row whose type was never set reads as type 0.
         */
        public static class ActivityBean {

            private String image;
            private int type;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
