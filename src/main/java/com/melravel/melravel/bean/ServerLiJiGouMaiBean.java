/*
 * Wraps the answer for a service to buy now: code, msg and one data object of six strings. Only
 * the inner DataBean implements Serializable, so it can go through Java serialization alone while
 * the outer wrapper cannot.
 */
package com.melravel.melravel.bean;

import java.io.Serializable;

/**
 * Service to buy now.
 */
public class ServerLiJiGouMaiBean {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape. Adding or
     * renaming a field then makes older serialized copies fail to read back.
     */
    public static class DataBean implements Serializable {

        private String SDAuID;
        private String SDSDID;
        private String SDName;
        private String SDDisc;
        /**
         * Like the other five fields, held as text with no parsing; odd names such as SDPlPr and
         * SDShPr are kept exactly in their accessors.
         */
        private String SDPlPr;
        private String SDShPr;

        public String getSDAuID() {
            return SDAuID;
        }

        public void setSDAuID(String SDAuID) {
            this.SDAuID = SDAuID;
        }

        public String getSDSDID() {
            return SDSDID;
        }

        public void setSDSDID(String SDSDID) {
            this.SDSDID = SDSDID;
        }

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
        }

        public String getSDDisc() {
            return SDDisc;
        }

        public void setSDDisc(String SDDisc) {
            this.SDDisc = SDDisc;
        }

        public String getSDPlPr() {
            return SDPlPr;
        }

        public void setSDPlPr(String SDPlPr) {
            this.SDPlPr = SDPlPr;
        }

        public String getSDShPr() {
            return SDShPr;
        }

        public void setSDShPr(String SDShPr) {
            this.SDShPr = SDShPr;
        }
    }
}
