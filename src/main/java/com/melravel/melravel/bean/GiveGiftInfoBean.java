/*
 * Holds one result as plain mutable fields: a code string, a msg string and a single DataBean,
 * each with a JavaBean getter and setter and no logic of its own. DataBean has thirty-nine String
 * fields and five lists, whose elements are strings or one of four nested types: RecordBean,
 * DistTypeBean, PDParaBean and PDCommBean. Values go in through setters and come out through
 * getters, with nothing computed, checked or copied on the way. Each getter returns exactly what
 * was last set, or the Java default until then: null for references, 0 for the two int fields. No
 * call order is enforced, but reading a nested value means going through getData(), then a list,
 * then an element.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * The class has no constructor of its own, so Java supplies a public no-argument one. Every field
 * therefore starts unset and is filled only through the setters.
 */
public class GiveGiftInfoBean {

    /**
     * The code is kept as a String, not a number. Test it with equals(); == compares references
     * and can be false for two equal texts.
     */
    private String code;
    /**
     * This stays null until setData is called. A chain such as getData().getMoney() throws
     * NullPointerException on a bean whose data was never set.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * This returns the stored DataBean itself, so setters called on the returned object change the
     * state this bean holds.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Any DataBean is accepted as given, including null; null puts the bean back into its unset
     * state.
     */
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
     * The class is static, so a DataBean can be created on its own with new
     * GiveGiftInfoBean.DataBean(), without an outer instance. Its four nested classes are static
     * for the same reason.
     */
    public static class DataBean {

        /**
         * Every scalar field from here through shop_address is a String with no parsing or
         * defaulting. A field that was never set reads as null, not as an empty string.
         */
        private String PDAuID;
        private String SDPhon;
        private String PDGoNo;
        private String PDSDID;
        private String PDTitl;
        private String PDSePr;
        private String PDMaPr;
        private String PDCoPr;
        private String PDCove;
        private String PDDesc;
        private String PDCont;
        private String PDStor;
        private String PDWeig;
        private String PDInte;
        private String PDSale;
        private String PDSpec;
        private String PDStat;
        private String PDReco;
        private String PDStic;
        private String PDAdTi;
        private String PDShTi;
        private String PDCrTi;
        private String PDDeTi;
        private String PDClas;
        private String PDClic;
        private String PDViIn;
        /**
         * These snake_case fields follow the same accessor pattern as the capitalised ones. Bean
         * introspection lowercases the first letter of "Click_number" from getClick_number, so the
         * property name comes out as "click_number", the same as the field.
         */
        private String market_area;
        private String safeguard_day;
        private String click_number;
        private String media_type;
        private String is_show;
        private String presale;
        /**
         * The money value is held as text. A caller that needs a number has to parse it and handle
         * null or non-numeric content itself.
         */
        private String money;
        private String gift;
        private String SDAddr;
        private String SDCove;
        private String SDName;
        private String SDLden;
        private String shop_address;
        /**
         * Here the list elements are typed as String. PDCommBean has a field with the same name
         * that is declared List<?>.
         */
        private List<String> PDImag;
        private List<PDParaBean> PDPara;
        /**
         * The name dist_type has three types in this class family: a List<DistTypeBean> here, a
         * String in RecordBean and an int inside DistTypeBean. Check which level you are at before
         * reading it.
         */
        private List<DistTypeBean> dist_type;
        private List<PDCommBean> PDComm;
        /**
         * This list is null until set, which is different from an empty list. Guard against null
         * before iterating, or for-each throws NullPointerException.
         */
        private List<RecordBean> record;

        public String getSDPhon() {
            return SDPhon;
        }

        public void setSDPhon(String SDPhon) {
            this.SDPhon = SDPhon;
        }

        public String getMoney() {
            return money;
        }

        /**
         * The text is stored as given, with no trimming or format check, so getMoney returns it
         * unchanged.
         */
        public void setMoney(String money) {
            this.money = money;
        }

        public String getGift() {
            return gift;
        }

        public void setGift(String gift) {
            this.gift = gift;
        }

        /**
         * Because the first two letters of "PDAuID" are both capitals, bean introspection keeps
         * the property name as "PDAuID" rather than lowercasing it. The other PD- and SD-
         * accessors behave the same way.
         */
        public String getPDAuID() {
            return PDAuID;
        }

        public void setPDAuID(String PDAuID) {
            this.PDAuID = PDAuID;
        }

        public String getPDSDID() {
            return PDSDID;
        }

        public void setPDSDID(String PDSDID) {
            this.PDSDID = PDSDID;
        }

        public String getPDGoNo() {
            return PDGoNo;
        }

        public void setPDGoNo(String PDGoNo) {
            this.PDGoNo = PDGoNo;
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

        public String getPDMaPr() {
            return PDMaPr;
        }

        public void setPDMaPr(String PDMaPr) {
            this.PDMaPr = PDMaPr;
        }

        public String getPDCoPr() {
            return PDCoPr;
        }

        public void setPDCoPr(String PDCoPr) {
            this.PDCoPr = PDCoPr;
        }

        public String getPDCove() {
            return PDCove;
        }

        public void setPDCove(String PDCove) {
            this.PDCove = PDCove;
        }

        public String getPDDesc() {
            return PDDesc;
        }

        public void setPDDesc(String PDDesc) {
            this.PDDesc = PDDesc;
        }

        public String getPDCont() {
            return PDCont;
        }

        public void setPDCont(String PDCont) {
            this.PDCont = PDCont;
        }

        public String getPDStor() {
            return PDStor;
        }

        public void setPDStor(String PDStor) {
            this.PDStor = PDStor;
        }

        public String getPDWeig() {
            return PDWeig;
        }

        public void setPDWeig(String PDWeig) {
            this.PDWeig = PDWeig;
        }

        public String getPDInte() {
            return PDInte;
        }

        public void setPDInte(String PDInte) {
            this.PDInte = PDInte;
        }

        public String getPDSale() {
            return PDSale;
        }

        public void setPDSale(String PDSale) {
            this.PDSale = PDSale;
        }

        public String getPDSpec() {
            return PDSpec;
        }

        public void setPDSpec(String PDSpec) {
            this.PDSpec = PDSpec;
        }

        public String getPDStat() {
            return PDStat;
        }

        public void setPDStat(String PDStat) {
            this.PDStat = PDStat;
        }

        public String getPDReco() {
            return PDReco;
        }

        public void setPDReco(String PDReco) {
            this.PDReco = PDReco;
        }

        public String getPDStic() {
            return PDStic;
        }

        public void setPDStic(String PDStic) {
            this.PDStic = PDStic;
        }

        public String getPDAdTi() {
            return PDAdTi;
        }

        public void setPDAdTi(String PDAdTi) {
            this.PDAdTi = PDAdTi;
        }

        public String getPDShTi() {
            return PDShTi;
        }

        public void setPDShTi(String PDShTi) {
            this.PDShTi = PDShTi;
        }

        public String getPDCrTi() {
            return PDCrTi;
        }

        public void setPDCrTi(String PDCrTi) {
            this.PDCrTi = PDCrTi;
        }

        public String getPDDeTi() {
            return PDDeTi;
        }

        public void setPDDeTi(String PDDeTi) {
            this.PDDeTi = PDDeTi;
        }

        public String getPDClas() {
            return PDClas;
        }

        public void setPDClas(String PDClas) {
            this.PDClas = PDClas;
        }

        public String getPDClic() {
            return PDClic;
        }

        public void setPDClic(String PDClic) {
            this.PDClic = PDClic;
        }

        public String getPDViIn() {
            return PDViIn;
        }

        public void setPDViIn(String PDViIn) {
            this.PDViIn = PDViIn;
        }


        /**
         * This accessor pair is not in the same order as the field declarations. The order does
         * not matter, because each pair reads and writes only its own field.
         */
        public String getClick_number() {
            return click_number;
        }

        public void setClick_number(String click_number) {
            this.click_number = click_number;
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

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getPresale() {
            return presale;
        }

        public void setPresale(String presale) {
            this.presale = presale;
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

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public String getSDLden() {
            return SDLden;
        }

        public void setSDLden(String SDLden) {
            this.SDLden = SDLden;
        }


        /**
         * The stored list itself is returned, not a copy. Adding or removing items through the
         * result changes this DataBean's contents.
         */
        public List<String> getPDImag() {
            return PDImag;
        }

        /**
         * The caller's list is kept by reference. Later changes the caller makes to that list are
         * therefore visible through getPDImag.
         */
        public void setPDImag(List<String> PDImag) {
            this.PDImag = PDImag;
        }

        public List<PDParaBean> getPDPara() {
            return PDPara;
        }

        public void setPDPara(List<PDParaBean> PDPara) {
            this.PDPara = PDPara;
        }

        /**
         * This returns the list of DistTypeBean entries. RecordBean.getDist_type, with the same
         * name, returns a single String.
         */
        public List<DistTypeBean> getDist_type() {
            return dist_type;
        }

        public void setDist_type(List<DistTypeBean> dist_type) {
            this.dist_type = dist_type;
        }

        public List<PDCommBean> getPDComm() {
            return PDComm;
        }

        public void setPDComm(List<PDCommBean> PDComm) {
            this.PDComm = PDComm;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        /**
         * Each entry in the record list carries eight String fields and nothing else. The entries
         * do not refer back to the DataBean that holds them.
         */
        public static class RecordBean {

            private String user_id;
            private String nickname;
            private String avatar;
            private String ODPhon;
            private String ODOrTi;
            /**
             * This is a plain String, unlike the int dist_type in DistTypeBean. Comparing the two
             * needs an explicit conversion such as Integer.parseInt, which throws
             * NumberFormatException on non-numeric text.
             */
            private String dist_type;
            private String ODTitl;
            /**
             * age is kept as text like the other fields. Numeric comparisons need parsing and a
             * null check first.
             */
            private String age;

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

            public void setODPhon(String ODPhon) {
                this.ODPhon = ODPhon;
            }

            public String getODOrTi() {
                return ODOrTi;
            }

            public void setODOrTi(String ODOrTi) {
                this.ODOrTi = ODOrTi;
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

            public void setODTitl(String ODTitl) {
                this.ODTitl = ODTitl;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }
        }

        /**
         * This is the only nested class here with primitive fields. Both are ints, so they can
         * never be null.
         */
        public static class DistTypeBean {

            /**
             * An int field defaults to 0. A DistTypeBean whose setter was never called cannot be
             * told apart from one explicitly set to 0.
             */
            private int dist_type;
            /**
             * The value must fit in a Java int, from -2147483648 to 2147483647. Adding several of
             * these prices in an int can overflow silently.
             */
            private int dist_price;

            public int getDist_type() {
                return dist_type;
            }

            public void setDist_type(int dist_type) {
                this.dist_type = dist_type;
            }

            public int getDist_price() {
                return dist_price;
            }

            public void setDist_price(int dist_price) {
                this.dist_price = dist_price;
            }
        }

        /**
         * Each list entry pairs two String fields, PDTitl and PDCoun.
         */
        public static class PDParaBean {

            /**
             * This PDTitl belongs only to the entry. It is a separate field from DataBean.PDTitl,
             * and setting one leaves the other unchanged.
             */
            private String PDTitl;
            private String PDCoun;

            public String getPDTitl() {
                return PDTitl;
            }

            public void setPDTitl(String PDTitl) {
                this.PDTitl = PDTitl;
            }

            public String getPDCoun() {
                return PDCoun;
            }

            public void setPDCoun(String PDCoun) {
                this.PDCoun = PDCoun;
            }
        }

        /**
         * Each comment entry holds four Strings and an untyped image list. PDCont and PDCrTi here
         * are separate fields from those with the same names in DataBean.
         */
        public static class PDCommBean {
            private String PDCont;
            private String PDCrTi;
            private String UDNiNa;
            private String UDAvat;
            /**
             * The wildcard element type means items read from this list come back as Object and
             * must be cast. Nothing except null can be added through a List<?> reference.
             */
            private List<?> PDImag;

            public String getUDNiNa() {
                return UDNiNa;
            }

            public void setUDNiNa(String UDNiNa) {
                this.UDNiNa = UDNiNa;
            }

            public String getUDAvat() {
                return UDAvat;
            }

            public void setUDAvat(String UDAvat) {
                this.UDAvat = UDAvat;
            }

            public String getPDCont() {
                return PDCont;
            }

            public void setPDCont(String PDCont) {
                this.PDCont = PDCont;
            }

            public String getPDCrTi() {
                return PDCrTi;
            }

            public void setPDCrTi(String PDCrTi) {
                this.PDCrTi = PDCrTi;
            }

            /**
             * A caller expecting strings must cast each element. The cast throws
             * ClassCastException if the list actually holds something else.
             */
            public List<?> getPDImag() {
                return PDImag;
            }

            /**
             * Any List is accepted, whatever its element type; a List<String> and a List<Integer>
             * are both allowed, and the element type is not checked.
             */
            public void setPDImag(List<?> PDImag) {
                this.PDImag = PDImag;
            }
        }
    }
}
