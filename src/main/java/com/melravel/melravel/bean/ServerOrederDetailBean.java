/*
 * Wraps a single DataBean record, not a list, beside the code and msg strings, so a caller reads
 * one record directly through getData. The record mixes capitalized field names with snake_case
 * ones. All but two fields are Strings: fee_time is typed as Object and expire_time as a primitive
 * int. Each method only reads or replaces one field, with no checks.
 */
package com.melravel.melravel.bean;

public class ServerOrederDetailBean {

    private String code;
    private String msg;
    /**
     * Null until setData runs, so chaining a getter onto getData() on a bean whose data was never
     * set throws NullPointerException.
     */
    private DataBean data;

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

        private String SDSDID;//商店id
        private String ODGoID;//商品id
        private String SFWName;//店
        private String ODOrNu;
        private String ODMone;
        private String ODQuan;
        private String DFWName;
        private String DFWVali;
        /**
         * Like every other field but two, a String. Arithmetic on it needs parsing, such as new
         * BigDecimal(cost_price), which throws NumberFormatException on empty or non-numeric text.
         */
        private String cost_price;
        private String user_name;
        private String phone;
        private String avatar;
        private String fee_code;
        /**
         * Separate from fee_code; setting one leaves the other unchanged, so the two can disagree.
         */
        private String fee_code_qr;
        private String SFWLoLa;
        private String SFWAddr;
        private String SDCove;
        /**
         * A free-form String: no set of allowed values is enforced here, so any comparison must
         * match its exact text.
         */
        private String ODStat;
        private String ODCrTi;
        private String fee_state;
        private String pay_time;
        /**
         * Object rather than String, so it accepts a value of any type, null included. Callers
         * must test the runtime type before casting, since a wrong cast throws ClassCastException.
         */
        private Object fee_time;
        /**
         * Primitive int: it reads 0 until setExpire_time is called, so an unset value cannot be
         * told apart from an explicit 0.
         */
        private int expire_time;

        public String getSDSDID() {
            return SDSDID;
        }

        public void setSDSDID(String SDSDID) {
            this.SDSDID = SDSDID;
        }

        public String getODGoID() {
            return ODGoID;
        }

        public void setODGoID(String ODGoID) {
            this.ODGoID = ODGoID;
        }

        public String getSFWName() {
            return SFWName;
        }

        public void setSFWName(String SFWName) {
            this.SFWName = SFWName;
        }

        public String getDFWName() {
            return DFWName;
        }

        public void setDFWName(String DFWName) {
            this.DFWName = DFWName;
        }

        public String getODOrNu() {
            return ODOrNu;
        }

        public void setODOrNu(String ODOrNu) {
            this.ODOrNu = ODOrNu;
        }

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

        public String getDFWVali() {
            return DFWVali;
        }

        public void setDFWVali(String DFWVali) {
            this.DFWVali = DFWVali;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getFee_code() {
            return fee_code;
        }

        public void setFee_code(String fee_code) {
            this.fee_code = fee_code;
        }

        public String getFee_code_qr() {
            return fee_code_qr;
        }

        public void setFee_code_qr(String fee_code_qr) {
            this.fee_code_qr = fee_code_qr;
        }

        public String getSFWLoLa() {
            return SFWLoLa;
        }

        public void setSFWLoLa(String SFWLoLa) {
            this.SFWLoLa = SFWLoLa;
        }

        public String getSFWAddr() {
            return SFWAddr;
        }

        public void setSFWAddr(String SFWAddr) {
            this.SFWAddr = SFWAddr;
        }

        public String getSDCove() {
            return SDCove;
        }

        public void setSDCove(String SDCove) {
            this.SDCove = SDCove;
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

        public String getFee_state() {
            return fee_state;
        }

        public void setFee_state(String fee_state) {
            this.fee_state = fee_state;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public Object getFee_time() {
            return fee_time;
        }

        public void setFee_time(Object fee_time) {
            this.fee_time = fee_time;
        }

        public int getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(int expire_time) {
            this.expire_time = expire_time;
        }
    }
}
