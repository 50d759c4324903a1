/*
 * Models one detail response: code and msg beside a single DataBean that holds flat String and int
 * values plus six lists, each typed by a nested class or by String. A caller takes data, reads its
 * scalar fields directly and walks whichever lists it needs. The nested types hold no reference
 * back to DataBean or to each other. Nothing converts or checks values, so Strings and lists never
 * set read back as null, and DataBean's two int fields read back as 0.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class PetInfoBean {

    private String code;
    /**
     * A single object, null until setData runs. Every value below is reached through it, so a null
     * here must be checked before any DataBean getter is called.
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

    public static class DataBean {

        /**
         * click_number and is_favorite are int, so they read back as 0 when never set, which
         * cannot be told from a real 0. NewMelraVelListBean.DataBean keeps clickNumber as a String
         * instead, so copying between the two needs Integer.parseInt in one direction and
         * String.valueOf in the other.
         */
        private int click_number;
        private int is_favorite;
        private String PDAuID;
        private String PDSDID;
        private String PDTitl;
        private String PDSePr;
        private String PDMaPr;
        private String PDCove;
        private String PDCont;
        private String PDStor;
        private String PDStat;
        private String gift;
        private String market_area;
        private String safeguard_day;
        private String media_type;
        private String SDThPh;
        private String SDUDID;
        private String SDAddr;
        private String SDName;
        private String SDIden;
        private String SDCove;
        private String presale;
        /**
         * PDImag, PDPara, PDComm, pet, dist_type and record are stored and returned by reference
         * with no copy. A caller that sorts or trims a returned list changes what every later
         * getter call sees.
         */
        private List<String> PDImag;
        private List<PDParaBean> PDPara;
        private List<PDCommBean> PDComm;
        private List<PetBean> pet;
        /**
         * The name dist_type is a List<DistTypeBean> here, an int inside DistTypeBean and a String
         * inside RecordBean. Matching a record to an entry needs a conversion, e.g.
         * Integer.parseInt("2") == entry.getDist_type() for an entry holding 2.
         */
        private List<DistTypeBean> dist_type;
        private List<RecordBean> record;

        public String getSDThPh() {
            return SDThPh;
        }

        /**
         * Setters written as SDThPh = sDThPh rely on the parameter differing from the field only
         * in case. If the parameter were renamed to exactly SDThPh, the line would assign the
         * parameter to itself and leave the field unchanged, so keep the case difference or write
         * this.SDThPh.
         */
        public void setSDThPh(String sDThPh) {
            SDThPh = sDThPh;
        }

        public String getPDAuID() {
            return PDAuID;
        }

        public void setPDAuID(String value) {
            PDAuID = value;
        }

        public String getPDStat() {
            return PDStat;
        }

        public void setPDStat(String value) {
            PDStat = value;
        }

        public String getPDSDID() {
            return PDSDID;
        }

        public void setPDSDID(String value) {
            PDSDID = value;
        }

        public String getPDTitl() {
            return PDTitl;
        }

        public void setPDTitl(String value) {
            PDTitl = value;
        }

        public String getPDSePr() {
            return PDSePr;
        }

        public void setPDSePr(String value) {
            PDSePr = value;
        }

        public String getPDMaPr() {
            return PDMaPr;
        }

        public void setPDMaPr(String value) {
            PDMaPr = value;
        }

        public String getPDCove() {
            return PDCove;
        }

        public void setPDCove(String value) {
            PDCove = value;
        }

        public String getPDCont() {
            return PDCont;
        }

        public void setPDCont(String value) {
            PDCont = value;
        }

        public String getPDStor() {
            return PDStor;
        }

        public void setPDStor(String value) {
            PDStor = value;
        }

        public String getMarket_area() {
            return market_area;
        }

        public void setMarket_area(String market_area) {
            this.market_area = market_area;
        }

        public String getSafeguard_day() {
            return safeguard_day;
        }

        public void setSafeguard_day(String safeguard_day) {
            this.safeguard_day = safeguard_day;
        }

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String value) {
            this.SDName = value;
        }

        public String getSDIden() {
            return SDIden;
        }

        public void setSDIden(String SDIden) {
            this.SDIden = SDIden;
        }

        public String getSDUDID() {
            return SDUDID;
        }

        public void setSDUDID(String sDUDID) {
            SDUDID = sDUDID;
        }

        public String getSDAddr() {
            return SDAddr;
        }

        public void setSDAddr(String sDAddr) {
            SDAddr = sDAddr;
        }

        public String getSDCove() {
            return SDCove;
        }

        public void setSDCove(String sDCove) {
            SDCove = sDCove;
        }

        public int getClick_number() {
            return click_number;
        }

        public void setClick_number(int click_number) {
            this.click_number = click_number;
        }

        public String getPresale() {
            return presale;
        }

        public void setPresale(String presale) {
            this.presale = presale;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getGift() {
            return gift;
        }

        public void setGift(String gift) {
            this.gift = gift;
        }

        public List<String> getPDImag() {
            return PDImag;
        }

        public void setPDImag(List<String> value) {
            this.PDImag = value;
        }

        public List<PDParaBean> getPDPara() {
            return PDPara;
        }

        public void setPDPara(List<PDParaBean> value) {
            this.PDPara = value;
        }

        public List<DistTypeBean> getDist_type() {
            return dist_type;
        }

        public void setDist_type(List<DistTypeBean> dist_type) {
            this.dist_type = dist_type;
        }

        public List<PDCommBean> getPDComm() {
            return PDComm;
        }

        public void setPDComm(List<PDCommBean> value) {
            this.PDComm = value;
        }

        public List<PetBean> getPet() {
            return pet;
        }

        public void setPet(List<PetBean> pet) {
            this.pet = pet;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        /**
         * DistTypeBean pairs an int dist_type with a String dist_price. An unset dist_type reads 0
         * and an unset dist_price reads null, so the price must be checked for null before any
         * parsing.
         */
        public static class DistTypeBean {

            private int dist_type;
            private String dist_price;

            public int getDist_type() {
                return dist_type;
            }

            public void setDist_type(int dist_type) {
                this.dist_type = dist_type;
            }

            public String getDist_price() {
                return dist_price;
            }

            public void setDist_price(String dist_price) {
                this.dist_price = dist_price;
            }
        }

        /**
         * RecordBean entries carry their own user_id, avatar and nickname, the same three names
         * that SnsRecommendBean and SnslistBean use in NewselectqualityBean. The types are
         * unrelated, so values move between them only by copying each field.
         */
        public static class RecordBean {

            private String ODOrTi;
            private String ODPhon;
            private String ODTitl;
            private String age;
            private String user_id;
            private String avatar;
            private String nickname;
            private String dist_type;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getODPhon() {
                return ODPhon;
            }

            public void setODPhon(String value) {
                this.ODPhon = value;
            }

            public String getODOrTi() {
                return ODOrTi;
            }

            public void setODOrTi(String value) {
                this.ODOrTi = value;
            }

            public String getDist_type() {
                return dist_type;
            }

            public void setDist_type(String dist_type) {
                this.dist_type = dist_type;
            }

            public String getODTitl() {
                return ODTitl;
            }

            public void setODTitl(String value) {
                this.ODTitl = value;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }
        }

        /**
         * PDParaBean holds two Strings per entry. Its PDTitl is a separate field from
         * DataBean.PDTitl and PetBean.PDTitl, and setting one never changes the others.
         */
        public static class PDParaBean {

            private String PDCoun;
            private String PDTitl;

            public String getPDTitl() {
                return PDTitl;
            }

            public void setPDTitl(String value) {
                this.PDTitl = value;
            }

            public String getPDCoun() {
                return PDCoun;
            }

            public void setPDCoun(String value) {
                this.PDCoun = value;
            }
        }

        /**
         * PDCommBean has its own PDImag list, separate from DataBean.PDImag. Both are
         * List<String>, so an entry's list and the top-level list can be mixed up without a
         * compile error.
         */
        public static class PDCommBean {

            private String PDCont;
            private String PDCrTi;
            private String UDAvat;
            private String UDNiNa;
            private List<String> PDImag;

            public String getUDNiNa() {
                return UDNiNa;
            }

            public void setUDNiNa(String value) {
                this.UDNiNa = value;
            }

            public String getUDAvat() {
                return UDAvat;
            }

            public void setUDAvat(String value) {
                this.UDAvat = value;
            }

            public String getPDCont() {
                return PDCont;
            }

            public void setPDCont(String value) {
                this.PDCont = value;
            }

            public String getPDCrTi() {
                return PDCrTi;
            }

            public void setPDCrTi(String value) {
                this.PDCrTi = value;
            }

            public List<String> getPDImag() {
                return PDImag;
            }

            public void setPDImag(List<String> value) {
                this.PDImag = value;
            }
        }

        /**
         * PetBean repeats six names found in NewMelraVelListBean.DataBean (PDAuID, PDTitl, PDSePr,
         * PDCove, PDStor, presale) with the same String type, but the classes are unrelated.
         * Copying one into the other is done field by field, and any target fields PetBean lacks
         * stay null.
         */
        public static class PetBean {

            private String PDAuID;
            private String PDTitl;
            private String PDSePr;
            private String PDCove;
            private String PDStor;
            private String presale;

            public String getPDStor() {
                return PDStor;
            }

            public void setPDStor(String PDStor) {
                this.PDStor = PDStor;
            }

            public String getPresale() {
                return presale;
            }

            public void setPresale(String presale) {
                this.presale = presale;
            }

            public String getPDAuID() {
                return PDAuID;
            }

            public void setPDAuID(String value) {
                this.PDAuID = value;
            }

            public String getPDTitl() {
                return PDTitl;
            }

            public void setPDTitl(String value) {
                this.PDTitl = value;
            }

            public String getPDSePr() {
                return PDSePr;
            }

            public void setPDSePr(String value) {
                this.PDSePr = value;
            }

            public String getPDCove() {
                return PDCove;
            }

            public void setPDCove(String value) {
                this.PDCove = value;
            }
        }
    }
}
