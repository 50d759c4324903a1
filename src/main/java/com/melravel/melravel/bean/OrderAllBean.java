/*
 * Carries a response of code, msg and a list of DataBean order records, each holding only String
 * fields behind plain getters and setters. A caller fetches the list with getData and reads values
 * record by record. Nothing here orders, filters or validates the records, so they keep whatever
 * order the list had when setData received it. Unlike NewMelraVelListBean, neither class
 * implements Serializable.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class OrderAllBean {

    private String code;
    private String msg;
    /**
     * Held by reference and null until setData runs. A response with no orders (size 0) and a
     * missing list (null) are different states here, and callers must handle both.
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
     * Every field is a String, and no value is parsed into a number, date or enum here. Checks on
     * ODStat, service_state or is_comment are String comparisons that need equals rather than ==.
     */
    public static class DataBean {

        /**
         * dist_type is a String here, while PetInfoBean.DataBean.DistTypeBean declares a field of
         * the same name as int. Moving a value between them needs Integer.parseInt, which throws
         * NumberFormatException for null or non-numeric text.
         */
        private String dist_type;
        private String ODOrNu;
        private String ODStat;
        private String ODReAm;
        private String ODSDID;
        private String ODOrTi;
        private String ODAcTi;
        private String ODPaTi;
        private String ODDeTi;
        private String ODOkTi;
        private String ODCaTi;
        private String ODPDID;
        private String ODTitl;
        private String ODImag;
        /**
         * Each record carries its own seller_ fields. There is no shared seller object, so
         * updating a seller's values means updating every record that holds them.
         */
        private String seller_phone;
        private String seller_avatar;
        private String seller_nickname;
        private String service_state;
        private String is_comment;

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
        }

        public String getODOrNu() {
            return ODOrNu;
        }

        public void setODOrNu(String ODOrNu) {
            this.ODOrNu = ODOrNu;
        }

        public String getODStat() {
            return ODStat;
        }

        public void setODStat(String ODStat) {
            this.ODStat = ODStat;
        }

        public String getODReAm() {
            return ODReAm;
        }

        public void setODReAm(String ODReAm) {
            this.ODReAm = ODReAm;
        }

        public String getODSDID() {
            return ODSDID;
        }

        public void setODSDID(String ODSDID) {
            this.ODSDID = ODSDID;
        }

        public String getODOrTi() {
            return ODOrTi;
        }

        public void setODOrTi(String ODOrTi) {
            this.ODOrTi = ODOrTi;
        }

        public String getODAcTi() {
            return ODAcTi;
        }

        public void setODAcTi(String ODAcTi) {
            this.ODAcTi = ODAcTi;
        }

        public String getODPaTi() {
            return ODPaTi;
        }

        public void setODPaTi(String ODPaTi) {
            this.ODPaTi = ODPaTi;
        }

        public String getODDeTi() {
            return ODDeTi;
        }

        public void setODDeTi(String ODDeTi) {
            this.ODDeTi = ODDeTi;
        }

        public String getODOkTi() {
            return ODOkTi;
        }

        public void setODOkTi(String ODOkTi) {
            this.ODOkTi = ODOkTi;
        }

        public String getODCaTi() {
            return ODCaTi;
        }

        public void setODCaTi(String ODCaTi) {
            this.ODCaTi = ODCaTi;
        }

        public String getODPDID() {
            return ODPDID;
        }

        public void setODPDID(String ODPDID) {
            this.ODPDID = ODPDID;
        }

        public String getODTitl() {
            return ODTitl;
        }

        public void setODTitl(String ODTitl) {
            this.ODTitl = ODTitl;
        }

        public String getODImag() {
            return ODImag;
        }

        public void setODImag(String ODImag) {
            this.ODImag = ODImag;
        }

        public String getSeller_phone() {
            return seller_phone;
        }

        public void setSeller_phone(String seller_phone) {
            this.seller_phone = seller_phone;
        }

        public String getSeller_avatar() {
            return seller_avatar;
        }

        public void setSeller_avatar(String seller_avatar) {
            this.seller_avatar = seller_avatar;
        }

        public String getSeller_nickname() {
            return seller_nickname;
        }

        public void setSeller_nickname(String seller_nickname) {
            this.seller_nickname = seller_nickname;
        }

        public String getService_state() {
            return service_state;
        }

        public void setService_state(String service_state) {
            this.service_state = service_state;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }
    }
}
