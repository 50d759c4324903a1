/*
 * Holds one response of a code string, a msg string and one DataBean. The DataBean carries many
 * string fields, two ArrayList<String> fields, a list of PDParaBean pairs (PDTitl and PDCoun
 * strings) and a list of DistTypeBean pairs (two ints). Every class in the file implements
 * Serializable, so an instance can be written with Java object serialization as long as each list
 * held in it is itself serializable. No method computes or checks anything: each getter returns
 * its field and each setter replaces it.
 */
package com.melravel.melravel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value and makes instances serialized before the change
 * unreadable.
 */
public class HuoSinglePetDetailBean implements Serializable {

    private String code;
    /**
     * data stays null until setData is called, so read getData() and check it before reaching into
     * its fields.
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
     * The nested classes are static, so a DataBean can be created and serialized on its own
     * without pulling in an enclosing HuoSinglePetDetailBean.
     */
    public static class DataBean implements Serializable{

        private String PDAuID;
        private String PDSDID;
        private String PDGoNo;
        private String PDTitl;
        private String PDSePr;
        private String PDMaPr;
        private String PDCoPr;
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
        private String PDClas2;
        private String PDClic;
        private String PDViIn;
        /**
         * The accessors keep the underscore (getClick_number), so bean introspection derives the
         * property name click_number. Renaming the method changes that derived name.
         */
        private String click_number;
        private String presale;
        private String market_area;
        private String safeguard_day;
        /**
         * PDCove and PDImag are declared as ArrayList rather than List, so their setters accept
         * only an ArrayList. A list from Arrays.asList or Collections.emptyList must first be
         * copied into new ArrayList<>(...).
         */
        private ArrayList<String> PDCove;
        private ArrayList<String> PDImag;
        /**
         * PDPara and dist_type are typed as List, so serialization succeeds only if the list
         * actually assigned is serializable, as ArrayList is. Their elements qualify because
         * PDParaBean and DistTypeBean implement Serializable.
         */
        private List<PDParaBean> PDPara;
        private List<DistTypeBean> dist_type;
        private String media_type;

        public String getPresale() {
            return presale;
        }

        public void setPresale(String presale) {
            this.presale = presale;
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

        public String getPDCoPr() {
            return PDCoPr;
        }

        public void setPDCoPr(String PDCoPr) {
            this.PDCoPr = PDCoPr;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing entries through it
         * changes this bean.
         */
        public ArrayList<String> getPDCove() {
            return PDCove;
        }

        /**
         * Stores the caller's list reference. Later changes the caller makes to that list show up
         * here, and passing null clears the field.
         */
        public void setPDCove(ArrayList<String> PDCove) {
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

        public ArrayList<String> getPDImag() {
            return PDImag;
        }

        public void setPDImag(ArrayList<String> PDImag) {
            this.PDImag = PDImag;
        }

        public List<PDParaBean> getPDPara() {
            return PDPara;
        }

        public void setPDPara(List<PDParaBean> PDPara) {
            this.PDPara = PDPara;
        }

        /**
         * This returns a list of DistTypeBean, while each DistTypeBean has its own int
         * getDist_type. The same name means a list here and an int one level down.
         */
        public List<DistTypeBean> getDist_type() {
            return dist_type;
        }

        public void setDist_type(List<DistTypeBean> dist_type) {
            this.dist_type = dist_type;
        }

        public String getPDClas2() {
            return PDClas2;
        }

        public void setPDClas2(String PDClas2) {
            this.PDClas2 = PDClas2;
        }

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        /**
         * PDTitl here is its own field, separate from DataBean.PDTitl, though both are plain
         * strings with identical accessor names.
         */
        public static class PDParaBean implements Serializable{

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
         * Both fields are int, so an unset value reads as 0 and cannot be told apart from an
         * explicit zero. dist_type is an int here but a String in LmStoreOrderDetailBean.DataBean,
         * so 2 must become "2" through String.valueOf when moving between them.
         */
        public static class DistTypeBean implements Serializable{

            private int dist_type;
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
    }
}
