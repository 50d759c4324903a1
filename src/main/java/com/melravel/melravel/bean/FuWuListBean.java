/*
 * Wraps a list of records in a code, msg and data envelope; each nested DataBean carries seven
 * String fields, SDAuID through SDViIn, with plain getters and setters and null defaults.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class FuWuListBean {

    private String code;
    private String msg;
    /**
     * Null until setData runs; getData returns this same list reference, so callers see changes to
     * it and make shared changes through it.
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
     * Shares some field names with the top-level DataBean, such as SDIcon and SDName, but is a
     * separate nested type that shadows it inside this file.
     */
    public static class DataBean {

        private String SDAuID;
        private String SDIcon;
        private String SDName;
        private String SDPlPr;
        private String SDCrTi;
        private String SDDisp;
        private String SDViIn;

        public String getSDAuID() {
            return SDAuID;
        }

        public void setSDAuID(String SDAuID) {
            this.SDAuID = SDAuID;
        }

        public String getSDIcon() {
            return SDIcon;
        }

        public void setSDIcon(String SDIcon) {
            this.SDIcon = SDIcon;
        }

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
        }

        /**
         * SDPlPr is returned as stored text, so any numeric use must parse it and handle null.
         */
        public String getSDPlPr() {
            return SDPlPr;
        }

        public void setSDPlPr(String SDPlPr) {
            this.SDPlPr = SDPlPr;
        }

        public String getSDCrTi() {
            return SDCrTi;
        }

        public void setSDCrTi(String SDCrTi) {
            this.SDCrTi = SDCrTi;
        }

        public String getSDDisp() {
            return SDDisp;
        }

        public void setSDDisp(String SDDisp) {
            this.SDDisp = SDDisp;
        }

        public String getSDViIn() {
            return SDViIn;
        }

        public void setSDViIn(String SDViIn) {
            this.SDViIn = SDViIn;
        }
    }
}
