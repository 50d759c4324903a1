/*
 * Holds a code and msg string with a list of DataBean groups. Each group is keyed by a PDType
 * string and carries a PDList of PDListBean items. Each item also has its own PDType field, so the
 * grouping value appears at both levels. No method does anything beyond reading or replacing one
 * field.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class ShopGetListBean {

    private String msg;
    private String code;
    /**
     * Null until setData runs; the getter exposes the stored list, so callers share it rather than
     * get a copy.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String PDType;
        /**
         * Null until setPDList runs. It is returned by reference, so edits made through the getter
         * change this group.
         */
        private List<PDListBean> PDList;

        public String getPDType() {
            return PDType;
        }

        public void setPDType(String PDType) {
            this.PDType = PDType;
        }

        public List<PDListBean> getPDList() {
            return PDList;
        }

        public void setPDList(List<PDListBean> PDList) {
            this.PDList = PDList;
        }

        /**
         * Static nested, so items can be built without a group instance.
         */
        public static class PDListBean {

            private String PDStor;
            private String PDCove;
            private String PDTitl;
            private String PDSDID;
            private String PDPDID;
            private String PDSePr;
            private String PDMaPr;
            /**
             * Separate from the enclosing group's PDType, and nothing keeps the two equal; code
             * that regroups items must decide which of the two values it reads.
             */
            private String PDType;
            /**
             * A plain String like the rest; no format or allowed values are checked when it is
             * set.
             */
            private String presale;

            public String getPresale() {
                return presale;
            }

            public void setPresale(String presale) {
                this.presale = presale;
            }

            public String getPDStor() {
                return PDStor;
            }

            public void setPDStor(String PDStor) {
                this.PDStor = PDStor;
            }

            public String getPDCove() {
                return PDCove;
            }

            public void setPDCove(String PDCove) {
                this.PDCove = PDCove;
            }

            public String getPDTitl() {
                return PDTitl;
            }

            public void setPDTitl(String PDTitl) {
                this.PDTitl = PDTitl;
            }

            public String getPDSDID() {
                return PDSDID;
            }

            public void setPDSDID(String PDSDID) {
                this.PDSDID = PDSDID;
            }

            public String getPDPDID() {
                return PDPDID;
            }

            public void setPDPDID(String PDPDID) {
                this.PDPDID = PDPDID;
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

            public String getPDType() {
                return PDType;
            }

            public void setPDType(String PDType) {
                this.PDType = PDType;
            }
        }
    }
}
