/*
 * Holds a response made of a code string, a message string and a list of DataBean records, where
 * each record is a flat set of String fields with one getter and one setter per field. Nothing
 * here parses, checks or converts a value. Every field stays null until its setter runs or
 * something else fills it, and each getter hands back the stored reference unchanged.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Wrapper for the whole response. Nothing ties data to code or msg, so data can be null whatever
 * code holds.
 */
public class MainServerOrderLieBiaoBean {

    private String code;
    private String msg;
    /**
     * Not initialised here, so getData returns null rather than an empty list until setData runs.
     * setData keeps the caller's list object itself, so later changes to that list show through
     * getData.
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
     * One record of data. ODAuID, ODSDID and ODUDID are declared at the top and the other fourteen
     * fields at the end, after the accessors. Declaration order has no effect on access, but a new
     * field needs its own getter and setter pair like the rest.
     */
    public static class DataBean {
        private String ODAuID;
        private String ODSDID;
        private String ODUDID;

        public String getODAuID() {
            return ODAuID;
        }

        public void setODAuID(String ODAuID) {
            this.ODAuID = ODAuID;
        }

        public String getODSDID() {
            return ODSDID;
        }

        public void setODSDID(String ODSDID) {
            this.ODSDID = ODSDID;
        }

        public String getODUDID() {
            return ODUDID;
        }

        public void setODUDID(String ODUDID) {
            this.ODUDID = ODUDID;
        }

        public String getODOrNu() {
            return ODOrNu;
        }

        public void setODOrNu(String ODOrNu) {
            this.ODOrNu = ODOrNu;
        }

        /**
         * Held as a String like every field in this record. A caller doing arithmetic on it must
         * parse it and deal with null or non-numeric text itself.
         */
        public String getODMone() {
            return ODMone;
        }

        public void setODMone(String ODMone) {
            this.ODMone = ODMone;
        }

        public String getODQuan() {
            return ODQuan;
        }

        public void setODQuan(String ODQuan) {
            this.ODQuan = ODQuan;
        }

        public String getODStat() {
            return ODStat;
        }

        public void setODStat(String ODStat) {
            this.ODStat = ODStat;
        }

        public String getODCrTi() {
            return ODCrTi;
        }

        public void setODCrTi(String ODCrTi) {
            this.ODCrTi = ODCrTi;
        }

        public String getODGoID() {
            return ODGoID;
        }

        public void setODGoID(String ODGoID) {
            this.ODGoID = ODGoID;
        }

        public String getFWName() {
            return FWName;
        }

        public void setFWName(String FWName) {
            this.FWName = FWName;
        }

        public String getFWCove() {
            return FWCove;
        }

        public void setFWCove(String FWCove) {
            this.FWCove = FWCove;
        }

        public String getFWFDNa() {
            return FWFDNa;
        }

        public void setFWFDNa(String FWFDNa) {
            this.FWFDNa = FWFDNa;
        }

        public String getFWFDCo() {
            return FWFDCo;
        }

        public void setFWFDCo(String FWFDCo) {
            this.FWFDCo = FWFDCo;
        }

        /**
         * Snake_case fields such as cost_price sit beside the abbreviated OD and FW ones. Accessor
         * names keep the field spelling exactly, as in getCost_price, so renaming a field means
         * renaming its pair too.
         */
        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getSeller_phone() {
            return seller_phone;
        }

        public void setSeller_phone(String seller_phone) {
            this.seller_phone = seller_phone;
        }

        public String getSeller_nickname() {
            return seller_nickname;
        }

        public void setSeller_nickname(String seller_nickname) {
            this.seller_nickname = seller_nickname;
        }

        public String getSeller_avatar() {
            return seller_avatar;
        }

        public void setSeller_avatar(String seller_avatar) {
            this.seller_avatar = seller_avatar;
        }

        /**
         * Fields read by the accessors above. Java allows members to be declared after the methods
         * that use them.
         */
        private String ODOrNu;
        private String ODMone;
        private String ODQuan;
        private String ODStat;
        private String ODCrTi;
        private String ODGoID;
        private String FWName;
        private String FWCove;
        private String FWFDNa;
        private String FWFDCo;
        private String cost_price;
        private String seller_phone;
        private String seller_nickname;
        private String seller_avatar;
    }
}
