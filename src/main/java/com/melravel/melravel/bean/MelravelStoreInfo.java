/*
 * Models one JSON response as plain objects for Gson, which fills each field from the JSON key of
 * the same name, or from the key named in @SerializedName. The outer object holds code and msg
 * strings and a single DataBean. DataBean holds flat string and number fields plus lists whose
 * element types are the static classes declared here, some nested two or three levels deep. No
 * method computes anything: every getter returns the stored field and every setter replaces it, so
 * values are only as complete as the parsed JSON. Every class in the graph implements
 * Serializable, so a parsed instance can be written out whole with Java serialization.
 */
package com.melravel.melravel.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field changes it, and bytes written before the
 * change then fail to read back with InvalidClassException.
 */
public class MelravelStoreInfo implements Serializable {

    /**
     * Held as a String, so Gson stores a numeric JSON code as its digits: 1 becomes "1". Compare
     * it with equals against a string, since == on strings compares references.
     */
    private String code;
    /**
     * A single object rather than a list. When the key is missing or null, Gson leaves this null,
     * so getData() must be checked before any DataBean getter is called.
     */
    private DataBean data;
    /**
     * msg is stored as received and is null when the key is absent, so guard before showing or
     * comparing it.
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

    public static class DataBean implements Serializable{

        private String SDUDID;
        private String XuZhi_Url;
        /**
         * buyNum and isSelectGuige are primitives, so a response without these keys leaves them at
         * 0 and false. A missing key and an explicit 0 or false cannot be told apart.
         */
        private int buyNum;
        /**
         * Gson reads the key from the field name, so this field maps to "isSelectGuige" even
         * though the accessor pair is isSelectGuige() and setSelectGuige().
         */
        private boolean isSelectGuige;
        /**
         * PDAuID and PDSDID are strings, so ids compare with equals. PetListBean and PDListBean
         * carry their own PDAuID, which Gson fills from their own elements.
         */
        private String PDAuID;
        private String PDSDID;
        private String PDGoNo;
        private String PDTitl;
        /**
         * PDSePr and PDMaPr, like the other PD and SD scalars here, are text, so arithmetic on
         * them needs parsing first. Double.parseDouble throws NumberFormatException on non-numeric
         * text and NullPointerException on null.
         */
        private String PDSePr;
        private String PDMaPr;
        private String PDCove;
        private String PDCrTi;//创建时间
        private String PDSale;
        private String PDStor;
        private String PDWeig;
        private String SDMarg;
        private String SDAddr;
        private String SDCove;
        private String SDType;
        private String SDName;
        private String SDIden;
        private String SDLoLa;//经纬度
        private String SDBaSt;
        private String SDBuSt;
        private String SDLoSt;
        private String SDAlPr;
        private String SDDyna;
        private String SDStar;
        private String SDThPh;//联系电话
        private String PDType;
        private String click_number;//店铺访问量
        /**
         * PDHtml holds the text exactly as received; nothing here escapes or parses it.
         */
        private String PDHtml;

        /**
         * PDComm is one nested object and stays null when its key is absent, so
         * getPDComm().getPDList() needs a null check at both steps.
         */
        private PDCommBean PDComm;
        private String PDExCh;
        private String gift;

        /**
         * pet_num, news_num, level and is_favorite are ints, so a missing key reads as 0.
         * is_favorite in particular is a number, not a boolean, and must be compared numerically.
         */
        private int pet_num;
        private int news_num;
        /**
         * market_area, safeguard_day and media_type also appear in PetListBean, but the classes
         * share no type, so each copy is filled only from its own JSON object.
         */
        private String market_area;
        private String safeguard_day;
        private String star_level;
        private String media_type;
        private int level;
        private int is_favorite;
        /**
         * PDImag and PDImaY are separate string lists from separate keys. Either is null, not
         * empty, when its key is absent, so check before iterating.
         */
        private List<String> PDImag;
        private List<String> PDImaY;
        /**
         * Here PDSpecBean resolves to MelravelStoreInfo.PDSpecBean, whose SDValeBean carries the
         * isSelect flag. PDListBean.PDSpecBean is a separate type without that flag.
         */
        private List<PDSpecBean> PDSpec;
        private List<PDParaBean> PDPara;
        /**
         * Here PDListBean resolves to MelravelStoreInfo.PDListBean, not the PDCommBean.PDListBean
         * used inside PDComm. The two types share a simple name but are not interchangeable.
         */
        private List<PDListBean> PDList;
        /**
         * PDDist, PDGuar and PetList follow the same rule as the lists above: Gson builds them in
         * JSON array order and leaves them null when the key is missing.
         */
        private List<String> PDDist;
        private List<PDGuarBean> PDGuar;
        private List<PetListBean> PetList;//店铺里的宠物List

        public String getGift() {
            return gift;
        }

        public void setGift(String gift) {
            this.gift = gift;
        }

        public String getSDUDID() {
            return SDUDID;
        }

        public void setSDUDID(String SDUDID) {
            this.SDUDID = SDUDID;
        }

        public String getXuZhi_Url() {
            return XuZhi_Url;
        }

        public void setXuZhi_Url(String xuZhi_Url) {
            XuZhi_Url = xuZhi_Url;
        }

        public int getBuyNum() {
            return buyNum;
        }

        /**
         * Stores the value with no range check; zero or negative counts are kept as given.
         */
        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public boolean isSelectGuige() {
            return isSelectGuige;
        }

        /**
         * Only assigns the flag. Nothing else in these classes reads it, so any effect depends on
         * the caller.
         */
        public void setSelectGuige(boolean selectGuige) {
            isSelectGuige = selectGuige;
        }

        /**
         * Like every list getter here, this returns the stored list itself, so adding or removing
         * through the result changes this bean.
         */
        public List<String> getPDImaY() {
            return PDImaY;
        }

        public void setPDImaY(List<String> PDImaY) {
            this.PDImaY = PDImaY;
        }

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

        public String getPDCove() {
            return PDCove;
        }

        public void setPDCove(String PDCove) {
            this.PDCove = PDCove;
        }

        public String getPDCrTi() {
            return PDCrTi;
        }

        public void setPDCrTi(String PDCrTi) {
            this.PDCrTi = PDCrTi;
        }

        public String getPDSale() {
            return PDSale;
        }

        public void setPDSale(String PDSale) {
            this.PDSale = PDSale;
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

        public String getSDAddr() {
            return SDAddr;
        }

        public void setSDAddr(String SDAddr) {
            this.SDAddr = SDAddr;
        }

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
        }
        
        //店铺id
        public String getSDIden() {
            return SDIden;
        }

        public void setSDIden(String SDIden) {
            this.SDIden = SDIden;
        }

        public String getSDCove() {
            return SDCove;
        }

        public void setSDCove(String SDCove) {
            this.SDCove = SDCove;
        }

        public String getSDType() {
            return SDType;
        }

        public void setSDType(String SDType) {
            this.SDType = SDType;
        }

        public String getSDLoLa() {
            return SDLoLa;
        }

        public void setSDLoLa(String SDLoLa) {
            this.SDLoLa = SDLoLa;
        }

        public String getSDBaSt() {
            return SDBaSt;
        }

        public void setSDBaSt(String SDBaSt) {
            this.SDBaSt = SDBaSt;
        }

        public String getSDBuSt() {
            return SDBuSt;
        }

        public void setSDBuSt(String SDBuSt) {
            this.SDBuSt = SDBuSt;
        }

        public String getSDLoSt() {
            return SDLoSt;
        }

        public void setSDLoSt(String SDLoSt) {
            this.SDLoSt = SDLoSt;
        }

        public String getSDAlPr() {
            return SDAlPr;
        }

        public void setSDAlPr(String SDAlPr) {
            this.SDAlPr = SDAlPr;
        }

        public String getSDDyna() {
            return SDDyna;
        }

        public void setSDDyna(String SDDyna) {
            this.SDDyna = SDDyna;
        }

        public String getSDStar() {
            return SDStar;
        }

        public void setSDStar(String SDStar) {
            this.SDStar = SDStar;
        }

        public String getSDThPh() {
            return SDThPh;
        }

        public void setSDThPh(String SDThPh) {
            this.SDThPh = SDThPh;
        }

        public String getSDMarg() {
            return SDMarg;
        }

        public void setSDMarg(String SDMarg) {
            this.SDMarg = SDMarg;
        }

        public String getPDType() {
            return PDType;
        }

        public void setPDType(String PDType) {
            this.PDType = PDType;
        }

        public String getClick_number() {
            return click_number;
        }

        public void setClick_number(String click_number) {
            this.click_number = click_number;
        }

        public String getPDHtml() {
            return PDHtml;
        }

        public void setPDHtml(String PDHtml) {
            this.PDHtml = PDHtml;
        }

        public PDCommBean getPDComm() {
            return PDComm;
        }

        public void setPDComm(PDCommBean PDComm) {
            this.PDComm = PDComm;
        }

        public String getPDExCh() {
            return PDExCh;
        }

        public void setPDExCh(String PDExCh) {
            this.PDExCh = PDExCh;
        }

        public List<String> getPDImag() {
            return PDImag;
        }

        public void setPDImag(List<String> PDImag) {
            this.PDImag = PDImag;
        }

        /**
         * Returns the stored list itself, so isSelect flags set on its values through this
         * reference are seen by every holder of this DataBean.
         */
        public List<PDSpecBean> getPDSpec() {
            return PDSpec;
        }

        public void setPDSpec(List<PDSpecBean> PDSpec) {
            this.PDSpec = PDSpec;
        }

        public List<PDParaBean> getPDPara() {
            return PDPara;
        }

        public void setPDPara(List<PDParaBean> PDPara) {
            this.PDPara = PDPara;
        }

        public List<PDListBean> getPDList() {
            return PDList;
        }

        public void setPDList(List<PDListBean> PDList) {
            this.PDList = PDList;
        }

        public List<String> getPDDist() {
            return PDDist;
        }

        public void setPDDist(List<String> PDDist) {
            this.PDDist = PDDist;
        }

        public List<PDGuarBean> getPDGuar() {
            return PDGuar;
        }

        public void setPDGuar(List<PDGuarBean> PDGuar) {
            this.PDGuar = PDGuar;
        }

        public List<PetListBean> getPetList() {
            return PetList;
        }

        public void setPetList(List<PetListBean> petList) {
            PetList = petList;
        }

        public int getPet_num() {
            return pet_num;
        }

        public void setPet_num(int pet_num) {
            this.pet_num = pet_num;
        }

        public int getNews_num() {
            return news_num;
        }

        public void setNews_num(int news_num) {
            this.news_num = news_num;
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

        public String getStar_level() {
            return star_level;
        }

        public void setStar_level(String star_level) {
            this.star_level = star_level;
        }

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        /**
         * Any int is accepted; nothing here limits it to 0 and 1.
         */
        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        /**
         * PDCoun is stored apart from PDList, and nothing here keeps them equal: a payload with
         * PDCoun 10 and three PDList entries yields getPDCoun() 10 and a list of size 3.
         */
        public static class PDCommBean implements Serializable{

            /**
             * Same key name as PDParaBean.PDCoun, but an int here and a String there, so a value
             * cannot move between the two without conversion.
             */
            private int PDCoun;
            /**
             * Inside PDCommBean, PDListBean refers to the nested class below, which shadows
             * MelravelStoreInfo.PDListBean.
             */
            private List<PDListBean> PDList;

            public int getPDCoun() {
                return PDCoun;
            }

            public void setPDCoun(int PDCoun) {
                this.PDCoun = PDCoun;
            }

            public List<PDListBean> getPDList() {
                return PDList;
            }

            public void setPDList(List<PDListBean> PDList) {
                this.PDList = PDList;
            }

            /**
             * Each element carries its own PDImag list and PDCrTi, read from the element's keys,
             * not from DataBean's fields of the same names.
             */
            public static class PDListBean implements Serializable{
                private String PDCont;
                private String PDCrTi;
                private List<String> PDImag;
                private String UDAvat;
                private String UDNiNa;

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
                 * Returns the element's own list, which is null when the element has no PDImag
                 * key.
                 */
                public List<String> getPDImag() {
                    return PDImag;
                }

                public void setPDImag(List<String> PDImag) {
                    this.PDImag = PDImag;
                }
            }
        }

        /**
         * Two strings per element. The list under DataBean.PDPara keeps the JSON array order, so
         * iteration order matches the array as received.
         */
        public static class PDParaBean implements Serializable{

            private String PDCoun;
            private String PDTitl;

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
         * Two strings, PDGuNa and PDGuVl, each filled from the key of the same name in one element
         * of the PDGuar array; either stays null if its key is missing.
         */
        public static class PDGuarBean implements Serializable{

            private String PDGuNa;
            private String PDGuVl;

            public String getPDGuNa() {
                return PDGuNa;
            }

            public void setPDGuNa(String PDGuNa) {
                this.PDGuNa = PDGuNa;
            }

            public String getPDGuVl() {
                return PDGuVl;
            }

            public void setPDGuVl(String PDGuVl) {
                this.PDGuVl = PDGuVl;
            }
        }

        // 店铺里的宠物
        public static class PetListBean implements Serializable{

            /**
             * Several keys repeat DataBean's, such as PDAuID, PDTitl, PDSePr and SDAddr, yet each
             * pet element is parsed into its own fields. This class reads SDLden where DataBean
             * reads SDIden.
             */
            private String PetAttr;
            private String PDClas;
            private String PDAuID;
            private String PDTitl;
            private String PDMaPr;
            private String PDSePr;
            private String PDCove;
            private String SDAddr;
            private String SDLden;
            /**
             * SDDist and distance are separate keys held side by side; neither is derived from the
             * other or from DataBean.SDLoLa.
             */
            private String SDDist;
            private String distance;
            private String class_name;
            private String sex;
            private String province;
            private String city;
            private String media_type;
            private String market_area;
            private String safeguard_day;
            private String PDStor;
            /**
             * TagAttr is one nested object and stays null when the key is missing, so getTagAttr()
             * needs a null check before getValue1() and the rest.
             */
            private  TagAttrBean TagAttr;

            public TagAttrBean getTagAttr() {
                return TagAttr;
            }

            public void setTagAttr(TagAttrBean tagAttr) {
                TagAttr = tagAttr;
            }

            public String getPDStor() {
                return PDStor;
            }

            public void setPDStor(String PDStor) {
                this.PDStor = PDStor;
            }

            public String getSafeguard_day() {
                return safeguard_day;
            }

            public void setSafeguard_day(String safeguard_day) {
                this.safeguard_day = safeguard_day;
            }

            public String getMarket_area() {
                return market_area;
            }

            public void setMarket_area(String market_area) {
                this.market_area = market_area;
            }

            public String getMedia_type() {
                return media_type;
            }

            public void setMedia_type(String media_type) {
                this.media_type = media_type;
            }

            public String getSDLden() {
                return SDLden;
            }

            public void setSDLden(String SDLden) {
                this.SDLden = SDLden;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getPetAttr() {
                return PetAttr;
            }

            public void setPetAttr(String petAttr) {
                PetAttr = petAttr;
            }

            public String getPDClas() {
                return PDClas;
            }

            public void setPDClas(String PDClas) {
                this.PDClas = PDClas;
            }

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

            public String getPDMaPr() {
                return PDMaPr;
            }

            public void setPDMaPr(String PDMaPr) {
                this.PDMaPr = PDMaPr;
            }

            public String getSDAddr() {
                return SDAddr;
            }

            public void setSDAddr(String SDAddr) {
                this.SDAddr = SDAddr;
            }

            public String getSDDist() {
                return SDDist;
            }

            public void setSDDist(String SDDist) {
                this.SDDist = SDDist;
            }

            public static class TagAttrBean  implements Serializable{

                /**
                 * A JSON number under key 1 is stored as its text, since the field is a String.
                 */
                @SerializedName("1")
                private String value1;
                @SerializedName("2")
                private String value2;
                @SerializedName("3")
                private String value3;

                public String getValue1() {
                    return value1;
                }

                public void setValue1(String value1) {
                    this.value1 = value1;
                }

                public String getValue2() {
                    return value2;
                }

                public void setValue2(String value2) {
                    this.value2 = value2;
                }

                public String getValue3() {
                    return value3;
                }

                public void setValue3(String value3) {
                    this.value3 = value3;
                }
            }
        }

    }

    /**
     * SDAuID is an int here while PDAuID fields elsewhere are Strings, so a missing SDAuID reads
     * as 0 rather than null.
     */
    public static class PDSpecBean implements Serializable{

        private int SDAuID;
        private String SDName;
        /**
         * SDVale is a single object per spec entry, not a list. If the JSON carries an array under
         * SDVale, Gson throws JsonSyntaxException because it expects an object.
         */
        private SDValeBean SDVale;

        public int getSDAuID() {
            return SDAuID;
        }

        public void setSDAuID(int SDAuID) {
            this.SDAuID = SDAuID;
        }

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
        }

        /**
         * Null when the spec entry has no SDVale key, so check before calling isSelect() or
         * getSDVale() on the result.
         */
        public SDValeBean getSDVale() {
            return SDVale;
        }

        public void setSDVale(SDValeBean SDVale) {
            this.SDVale = SDVale;
        }

        /**
         * isSelect is not transient, so Java serialization keeps it and Gson's toJson also writes
         * it. Gson fills it from JSON only when an "isSelect" key is present; otherwise it starts
         * false.
         */
        public static class SDValeBean implements Serializable{

            private int SDAuID;
            private String SDVale;
            private boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Sets only this value's flag. Clearing the flag on sibling values of the same spec is
             * left to the caller, since nothing here links the entries of PDSpec.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public int getSDAuID() {
                return SDAuID;
            }

            public void setSDAuID(int SDAuID) {
                this.SDAuID = SDAuID;
            }

            public String getSDVale() {
                return SDVale;
            }

            public void setSDVale(String SDVale) {
                this.SDVale = SDVale;
            }
        }
    }

    /**
     * Each element keeps its own PDMaPr, PDSePr, PDStor and PDWeig strings, separate from
     * DataBean's fields of the same names, plus PDCoPr, which DataBean lacks.
     */
    public static class PDListBean implements Serializable{

        private String PDAuID;
        private String PDGoNo;
        private String PDStor;
        private String PDMaPr;
        private String PDSePr;
        private String PDCoPr;
        private String PDWeig;
        /**
         * Here PDSpecBean resolves to the nested PDListBean.PDSpecBean below, not
         * MelravelStoreInfo.PDSpecBean.
         */
        private List<PDSpecBean> PDSpec;

        public String getPDAuID() {
            return PDAuID;
        }

        public void setPDAuID(String PDAuID) {
            this.PDAuID = PDAuID;
        }

        public String getPDGoNo() {
            return PDGoNo;
        }

        public void setPDGoNo(String PDGoNo) {
            this.PDGoNo = PDGoNo;
        }

        public String getPDStor() {
            return PDStor;
        }

        public void setPDStor(String PDStor) {
            this.PDStor = PDStor;
        }

        public String getPDMaPr() {
            return PDMaPr;
        }

        public void setPDMaPr(String PDMaPr) {
            this.PDMaPr = PDMaPr;
        }

        public String getPDSePr() {
            return PDSePr;
        }

        public void setPDSePr(String PDSePr) {
            this.PDSePr = PDSePr;
        }

        public String getPDCoPr() {
            return PDCoPr;
        }

        public void setPDCoPr(String PDCoPr) {
            this.PDCoPr = PDCoPr;
        }

        public String getPDWeig() {
            return PDWeig;
        }

        public void setPDWeig(String PDWeig) {
            this.PDWeig = PDWeig;
        }

        public List<PDSpecBean> getPDSpec() {
            return PDSpec;
        }

        public void setPDSpec(List<PDSpecBean> PDSpec) {
            this.PDSpec = PDSpec;
        }

        /**
         * Within PDListBean this nested class shadows MelravelStoreInfo.PDSpecBean. The keys are the
         * same, but its SDValeBean has no isSelect, so instances cannot be passed between the two
         * types.
         */
        public static class PDSpecBean implements Serializable{

            private int SDAuID;
            private String SDName;
            /**
             * Also a single object, so the same array-versus-object rule applies as in the
             * top-level PDSpecBean.
             */
            private SDValeBean SDVale;

            public int getSDAuID() {
                return SDAuID;
            }

            public void setSDAuID(int SDAuID) {
                this.SDAuID = SDAuID;
            }

            public String getSDName() {
                return SDName;
            }

            public void setSDName(String SDName) {
                this.SDName = SDName;
            }

            public SDValeBean getSDVale() {
                return SDVale;
            }

            public void setSDVale(SDValeBean SDVale) {
                this.SDVale = SDVale;
            }

            /**
             * Lacks the isSelect field of the top-level SDValeBean, so Gson skips an "isSelect"
             * key in this part of the JSON and never stores it.
             */
            public static class SDValeBean implements Serializable{

                private int SDAuID;
                private String SDVale;

                public int getSDAuID() {
                    return SDAuID;
                }

                public void setSDAuID(int SDAuID) {
                    this.SDAuID = SDAuID;
                }

                public String getSDVale() {
                    return SDVale;
                }

                public void setSDVale(String SDVale) {
                    this.SDVale = SDVale;
                }
            }
        }
    }
}
