/*
 * Wraps one store record in a response envelope of code, msg and a single data object rather than
 * a list. The nested DataBean carries many text fields, an int level, a list of SDCove strings and
 * a list of SDListBean pairs, each pair being SDName and SDKeys. Only SDCove is given a value up
 * front, so on a fresh object getSDCove yields an empty list while getSDList yields null. Every
 * setter stores its argument reference as is, including null.
 */
package com.melravel.melravel.bean;

import java.util.ArrayList;
import java.util.List;

public class EnterStoreBean {

    /**
     * code is a String, not a number, so comparing it to an expected value needs equals rather
     * than ==.
     */
    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns null until setData is called, and callers reach the store fields only through this
     * object.
     */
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

    /**
     * Inside this file, DataBean means this nested class and shadows
     * com.melravel.melravel.bean.DataBean. Apart from SDCove, every reference field starts null.
     */
    public static class DataBean {

        private String SDAddr;
        private String SDMarg;
        private String SDBrie;
        private String SDAuID;
        private String SDName;
        private String SDType;
        private String SDBaSt;
        private String SDBuSt;
        private String SDLoSt;
        private String SDDiFe;
        private String SDStFe;
        private String SDBuTi;
        /**
         * shop_score is kept as a String, so any numeric use must parse it and cope with null or
         * non-numeric text.
         */
        private String shop_score;
        private String SDLden;
        /**
         * level is the only numeric field and reads 0 when never set.
         */
        private int level;
        private String avatar;
        /**
         * Starts as a fresh empty ArrayList for each instance, so reads and adds work before any
         * setter runs; setSDCove can still replace it with null or a shared list.
         */
        private List<String> SDCove = new ArrayList<>();
        /**
         * Unlike SDCove, this list starts null, so code reading it must handle null as well as
         * empty.
         */
        private List<SDListBean> SDList;
        private String SDUDID;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSDAddr() {
            return SDAddr;
        }

        public void setSDAddr(String SDAddr) {
            this.SDAddr = SDAddr;
        }

        public String getSDMarg() {
            return SDMarg;
        }

        public void setSDMarg(String SDMarg) {
            this.SDMarg = SDMarg;
        }

        public String getSDBrie() {
            return SDBrie;
        }

        public void setSDBrie(String SDBrie) {
            this.SDBrie = SDBrie;
        }

        public String getSDAuID() {
            return SDAuID;
        }

        public void setSDAuID(String SDAuID) {
            this.SDAuID = SDAuID;
        }

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
        }

        public String getSDType() {
            return SDType;
        }

        public void setSDType(String SDType) {
            this.SDType = SDType;
        }

        public String getSDBaSt() {
            return SDBaSt;
        }

        public void setSDBaSt(String SDBaSt) {
            this.SDBaSt = SDBaSt;
        }

        public String getSDBuSt() {
            return SDBuSt;
        }

        public void setSDBuSt(String SDBuSt) {
            this.SDBuSt = SDBuSt;
        }

        public String getSDLoSt() {
            return SDLoSt;
        }

        public void setSDLoSt(String SDLoSt) {
            this.SDLoSt = SDLoSt;
        }

        public String getSDDiFe() {
            return SDDiFe;
        }

        public void setSDDiFe(String SDDiFe) {
            this.SDDiFe = SDDiFe;
        }

        public String getSDStFe() {
            return SDStFe;
        }

        public void setSDStFe(String SDStFe) {
            this.SDStFe = SDStFe;
        }

        public String getSDBuTi() {
            return SDBuTi;
        }

        public void setSDBuTi(String SDBuTi) {
            this.SDBuTi = SDBuTi;
        }

        public List<SDListBean> getSDList() {
            return SDList;
        }

        public void setSDList(List<SDListBean> SDList) {
            this.SDList = SDList;
        }

        public String getShop_score() {
            return shop_score;
        }

        public void setShop_score(String shop_score) {
            this.shop_score = shop_score;
        }

        public String getSDLden() {
            return SDLden;
        }

        public void setSDLden(String SDLden) {
            this.SDLden = SDLden;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Returns the live list, so adding to the result changes this bean's SDCove contents
         * directly.
         */
        public List<String> getSDCove() {
            return SDCove;
        }

        /**
         * Discards the initial empty list; passing null here makes getSDCove return null from then
         * on.
         */
        public void setSDCove(List<String> SDCove) {
            this.SDCove = SDCove;
        }

        public String getSDUDID() {
            return SDUDID;
        }

        public void setSDUDID(String SDUDID) {
            this.SDUDID = SDUDID;
        }

        /**
         * Holds an SDName and SDKeys String pair inside SDList, and both start null.
         */
        public static class SDListBean {

            private String SDName;
            private String SDKeys;

            public String getSDKeys() {
                return SDKeys;
            }

            public void setSDKeys(String SDKeys) {
                this.SDKeys = SDKeys;
            }

            public String getSDName() {
                return SDName;
            }

            public void setSDName(String SDName) {
                this.SDName = SDName;
            }
        }
    }
}
