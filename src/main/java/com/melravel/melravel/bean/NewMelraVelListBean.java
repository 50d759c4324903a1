/*
 * Holds one response envelope of code, msg and a list of DataBean records, where each record is a
 * flat set of String values behind getter and setter pairs. Both the outer class and DataBean
 * implement Serializable, so an instance can go through Java serialization as a whole, provided
 * the List object placed in data is itself serializable. Nothing here parses, checks or converts
 * values: whatever a setter stores is returned unchanged, and a field never set reads back as
 * null.
 */
package com.melravel.melravel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and earlier serialized instances then fail to read back.
 */
public class NewMelraVelListBean implements Serializable {

    private String code;
    private String msg;
    /**
     * Held by reference: getData returns the same list that setData stored, so changes made
     * through the returned list show up in this bean. Before setData runs this is null, not an
     * empty list, so code that iterates it needs a null check.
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
     * Being static, DataBean records exist without an enclosing NewMelraVelListBean and can be
     * serialized on their own. It gets its own derived serialVersionUID under the same rule as the
     * outer class.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field is a String, including distance, clickNumber and age. Arithmetic or numeric
         * sorting on them needs parsing first, because text comparison orders "10" before "9".
         */
        private String safeguard_day;
        private String market_area;
        private String SDSDID;
        private String SDLden;
        private String PDAuID;
        private String PDTitl;
        private String PDCove;
        private String PDSePr;
        private String PDMaPr;
        private String PDClas;
        private String PDStor;
        private String province;
        private String city;
        private String sex;
        private String class_name;
        private String distance;
        private String media_type;
        private String presale;
        private String clickNumber;
        private String age;

        public String getClickNumber() {
            return clickNumber;
        }

        public void setClickNumber(String clickNumber) {
            this.clickNumber = clickNumber;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        /**
         * Accessor names copy the field names' capitals and underscores as they stand (getSDSDID,
         * getSafeguard_day). Renaming a field therefore means renaming its getter and setter by
         * hand to keep them matched.
         */
        public String getSDSDID() {
            return SDSDID;
        }

        public void setSDSDID(String SDSDID) {
            this.SDSDID = SDSDID;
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

        public String getPDClas() {
            return PDClas;
        }

        public void setPDClas(String PDClas) {
            this.PDClas = PDClas;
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

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public String getPresale() {
            return presale;
        }

        public void setPresale(String presale) {
            this.presale = presale;
        }
    }
}
