/*
 * Holds a response made of a code, a message and a list of order records, each record a DataBean
 * of plain strings. Values go in only through the setters and come out through the matching
 * getters. No method checks, converts or derives anything, so every field stays null until it is
 * set, and whatever string is set is returned unchanged.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Top-level holder. The data list is stored and handed back by reference, so a caller that adds to
 * or clears the list returned by getData changes what this object holds.
 */
public class NewHuoPetOrderListBean {
    private String code;
    private String msg;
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

    /**
     * Stores the caller's list itself, not a copy. Passing null makes getData return null, so
     * readers must check before iterating.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order record. Every field is a String, the state fields included, so a state has to be
     * compared as text, for example "1".equals(getNeg_state()). A stored "01" would not match that
     * test.
     */
    public static class DataBean {

        /**
         * neg_state : 是否允许,0不允许,1允许
         * service_state : 商家服务状态：1提交审核，2审核不通过，3审核通过，4已完成(包括自动确认收货或主动确认收货)
         */

        private String ODAddr;
        private String ODTitl;
        private String ODImag;
        private String ODName;
        private String ODPhon;
        private String ODAcTi;
        private String dist_type;
        private String ODOrTi;
        private String ODPaTi;
        private String ODDeTi;
        private String ODOkTi;
        private String ODCaTi;
        private String ODReAm;
        private String ODReFr;
        private String ODStat;
        private String ODOrNu;
        private String apply_service_reason;
        private String neg_reason;
        /**
         * The class comment lists 0 and 1 as its values. Any other string, or null, fits neither
         * case, so code that branches on it needs a default path.
         */
        private String neg_state;
        /**
         * The class comment gives 1 to 4 here. Because the field is a String, a range check such
         * as "at least 3" needs an explicit parse, and Integer.parseInt throws
         * NumberFormatException on a null or empty value.
         */
        private String service_state;

        public String getODOrNu() {
            return ODOrNu;
        }

        public void setODOrNu(String ODOrNu) {
            this.ODOrNu = ODOrNu;
        }

        public String getODReAm() {
            return ODReAm;
        }

        public void setODReAm(String ODReAm) {
            this.ODReAm = ODReAm;
        }

        public String getODReFr() {
            return ODReFr;
        }

        public void setODReFr(String ODReFr) {
            this.ODReFr = ODReFr;
        }

        public String getODStat() {
            return ODStat;
        }

        public void setODStat(String ODStat) {
            this.ODStat = ODStat;
        }

        public String getODAcTi() {
            return ODAcTi;
        }

        public void setODAcTi(String ODAcTi) {
            this.ODAcTi = ODAcTi;
        }

        public String getODOrTi() {
            return ODOrTi;
        }

        public void setODOrTi(String ODOrTi) {
            this.ODOrTi = ODOrTi;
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

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
        }

        public String getODName() {
            return ODName;
        }

        public void setODName(String ODName) {
            this.ODName = ODName;
        }

        public String getODPhon() {
            return ODPhon;
        }

        public void setODPhon(String ODPhon) {
            this.ODPhon = ODPhon;
        }

        public String getODAddr() {
            return ODAddr;
        }

        public void setODAddr(String ODAddr) {
            this.ODAddr = ODAddr;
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

        public String getApply_service_reason() {
            return apply_service_reason;
        }

        public void setApply_service_reason(String apply_service_reason) {
            this.apply_service_reason = apply_service_reason;
        }

        public String getNeg_reason() {
            return neg_reason;
        }

        public void setNeg_reason(String neg_reason) {
            this.neg_reason = neg_reason;
        }

        public String getNeg_state() {
            return neg_state;
        }

        public void setNeg_state(String neg_state) {
            this.neg_state = neg_state;
        }

        public String getService_state() {
            return service_state;
        }

        public void setService_state(String service_state) {
            this.service_state = service_state;
        }
    }
}
