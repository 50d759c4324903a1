/*
 * Plain data holder for a code, a msg and a list of DataBean records; each record has ten String
 * fields with matching getters and setters and no validation.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class ActivityContent {

    private String code;
    /**
     * Typed as Object rather than String, so it holds whatever value is assigned, including null,
     * and callers must check its type before treating it as text.
     */
    private Object msg;
    /**
     * Stored by reference: setData keeps the caller's list and getData returns that same list, so
     * a change on either side is seen by both.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances can be created without an ActivityContent; every field
     * starts null until its setter runs.
     */
    public static class DataBean {

        private String UDVari;
        private String UDAdDa;
        private String UDAges;
        private String UDName;
        private String UDAvat;
        private String PDName;
        private String UDAuID;
        private String UDUDID;
        private String UDAcNu;
        private String UDHobb;

        /**
         * Each accessor uses the field name exactly as declared, as in getUDAuID for UDAuID, so
         * renaming a field means renaming its getter and setter too.
         */
        public String getUDAuID() {
            return UDAuID;
        }

        public void setUDAuID(String UDAuID) {
            this.UDAuID = UDAuID;
        }

        public String getUDUDID() {
            return UDUDID;
        }

        public void setUDUDID(String UDUDID) {
            this.UDUDID = UDUDID;
        }

        public String getUDVari() {
            return UDVari;
        }

        public void setUDVari(String UDVari) {
            this.UDVari = UDVari;
        }

        public String getUDAdDa() {
            return UDAdDa;
        }

        public void setUDAdDa(String UDAdDa) {
            this.UDAdDa = UDAdDa;
        }

        public String getUDAges() {
            return UDAges;
        }

        public void setUDAges(String UDAges) {
            this.UDAges = UDAges;
        }

        public String getUDName() {
            return UDName;
        }

        public void setUDName(String UDName) {
            this.UDName = UDName;
        }

        public String getUDAvat() {
            return UDAvat;
        }

        public void setUDAvat(String UDAvat) {
            this.UDAvat = UDAvat;
        }

        public String getPDName() {
            return PDName;
        }

        public void setPDName(String PDName) {
            this.PDName = PDName;
        }

        public String getUDAcNu() {
            return UDAcNu;
        }

        public void setUDAcNu(String UDAcNu) {
            this.UDAcNu = UDAcNu;
        }

        public String getUDHobb() {
            return UDHobb;
        }

        public void setUDHobb(String UDHobb) {
            this.UDHobb = UDHobb;
        }
    }
}
