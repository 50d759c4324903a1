/*
 * Plain data holder for a code, a msg and a list of DataBean records, each holding nine String
 * values and a boolean selection flag; every accessor only reads or writes its field.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class CommentList {

    private String code;
    private String msg;
    /**
     * Null until setData runs; the list passed in is stored as is and not copied.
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
     * Static nested record whose String fields stay null until set.
     */
    public static class DataBean {

        private String CDCont;
        private String CDLike;
        private String CDAuID;
        private String CDVDID;
        private String CDUDID;
        private String CDNiNa;
        private String CDCrTi;
        private String CDAvat;
        private String CDType;
        /**
         * Defaults to false. Its accessors are isSelect() and setSelect(), so tools that derive
         * property names from accessors see it as select.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Each getter and setter keeps its field name exactly as declared, as in getCDAuID for
         * CDAuID.
         */
        public String getCDAuID() {
            return CDAuID;
        }

        public void setCDAuID(String CDAuID) {
            this.CDAuID = CDAuID;
        }

        public String getCDVDID() {
            return CDVDID;
        }

        public void setCDVDID(String CDVDID) {
            this.CDVDID = CDVDID;
        }

        public String getCDUDID() {
            return CDUDID;
        }

        public void setCDUDID(String CDUDID) {
            this.CDUDID = CDUDID;
        }

        public String getCDCont() {
            return CDCont;
        }

        public void setCDCont(String CDCont) {
            this.CDCont = CDCont;
        }

        public String getCDLike() {
            return CDLike;
        }

        public void setCDLike(String CDLike) {
            this.CDLike = CDLike;
        }

        public String getCDCrTi() {
            return CDCrTi;
        }

        public void setCDCrTi(String CDCrTi) {
            this.CDCrTi = CDCrTi;
        }

        public String getCDNiNa() {
            return CDNiNa;
        }

        public void setCDNiNa(String CDNiNa) {
            this.CDNiNa = CDNiNa;
        }

        public String getCDAvat() {
            return CDAvat;
        }

        public void setCDAvat(String CDAvat) {
            this.CDAvat = CDAvat;
        }

        public String getCDType() {
            return CDType;
        }

        public void setCDType(String CDType) {
            this.CDType = CDType;
        }
    }
}
