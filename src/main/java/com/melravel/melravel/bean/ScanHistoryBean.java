/*
 * Models three levels of nested records. The top holds code, msg and a list of DataBean; each
 * DataBean groups a UDDate string with a list of UDListBean; each UDListBean holds string fields
 * plus its own list of UTListBean. A caller reaches the innermost entries by walking getData, then
 * getUDList on each group, then getUTList on each record, checking each list for null since none
 * is set by default. No method computes anything: each one reads or replaces a single field.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class ScanHistoryBean {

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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group per entry in data. Nothing checks that UDDate values are unique or ordered, so the
     * list keeps whatever order and duplicates it was given.
     */
    public static class DataBean {
        private String UDDate;
        /**
         * Stored and returned by reference, so a caller holding the list from getUDList sees later
         * changes made through any other holder of it.
         */
        private List<UDListBean> UDList;

        public String getUDDate() {
            return UDDate;
        }

        public void setUDDate(String UDDate) {
            this.UDDate = UDDate;
        }

        public List<UDListBean> getUDList() {
            return UDList;
        }

        public void setUDList(List<UDListBean> UDList) {
            this.UDList = UDList;
        }

        /**
         * Static nested, like every class here, so each level can be created without an instance
         * of the class around it.
         */
        public static class UDListBean {

            private String UTTitl;
            private String UTUDID;
            private String UTImag;
            private String UTAddr;
            private String UTPDID;
            private String UTAdTi;
            private String UTMaPr;
            private String UTPrSh;
            /**
             * Null until setUTList runs; an unset record and one with an empty list are different
             * cases for callers that iterate it.
             */
            private List<UTListBean> UTList;

            public String getUTTitl() {
                return UTTitl;
            }

            public void setUTTitl(String UTTitl) {
                this.UTTitl = UTTitl;
            }

            public String getUTUDID() {
                return UTUDID;
            }

            public void setUTUDID(String UTUDID) {
                this.UTUDID = UTUDID;
            }

            public String getUTImag() {
                return UTImag;
            }

            public void setUTImag(String UTImag) {
                this.UTImag = UTImag;
            }

            public String getUTAddr() {
                return UTAddr;
            }

            public void setUTAddr(String UTAddr) {
                this.UTAddr = UTAddr;
            }

            public String getUTPDID() {
                return UTPDID;
            }

            public void setUTPDID(String UTPDID) {
                this.UTPDID = UTPDID;
            }

            public String getUTAdTi() {
                return UTAdTi;
            }

            public void setUTAdTi(String UTAdTi) {
                this.UTAdTi = UTAdTi;
            }

            public String getUTMaPr() {
                return UTMaPr;
            }

            public void setUTMaPr(String UTMaPr) {
                this.UTMaPr = UTMaPr;
            }

            public String getUTPrSh() {
                return UTPrSh;
            }

            public void setUTPrSh(String UTPrSh) {
                this.UTPrSh = UTPrSh;
            }

            public List<UTListBean> getUTList() {
                return UTList;
            }

            public void setUTList(List<UTListBean> UTList) {
                this.UTList = UTList;
            }

            /**
             * Its UTImag and UTPDID share names with the enclosing UDListBean's fields but hold
             * separate values for each entry, and nothing ties the two levels together.
             */
            public static class UTListBean {

                private String UTImag;
                private String UTPDID;

                public String getUTPDID() {
                    return UTPDID;
                }

                public void setUTPDID(String UTPDID) {
                    this.UTPDID = UTPDID;
                }

                public String getUTImag() {
                    return UTImag;
                }

                public void setUTImag(String UTImag) {
                    this.UTImag = UTImag;
                }
            }
        }
    }
}
