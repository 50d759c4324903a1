/*
 * Wraps a second form of store record in the same code, data and msg envelope as EnterStoreBean,
 * with its own nested DataBean that shadows the top-level DataBean inside this file. The nested
 * class holds fourteen String fields and one List of SDCove strings. None of them is initialised,
 * so a fresh object returns null from every getter. Setters store the given reference without
 * copying or checking it.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class EnterStoreBeanTwo {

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
     * Returns null until setData runs, so code that reads store fields must check this first.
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
     * Shares some field names with EnterStoreBean.DataBean but is a separate type, so values do
     * not move between the two without explicit copying.
     */
    public static class DataBean {

        private String SDAuID;
        private String SDName;
        private String SDBrie;
        private String SDAddr;
        private String SDUDID;
        private String SDPhon;
        private String SDCrTi;
        private String SDLden;
        private String avatar;
        /**
         * zhima_score, pet_num and the three rate_ fields are Strings, so any numeric use needs
         * parsing that copes with null or non-numeric text.
         */
        private String zhima_score;
        private String pet_num;
        /**
         * Unlike SDCove in EnterStoreBean, this list is not created at construction, so getSDCove
         * returns null until setSDCove is called.
         */
        private List<String> SDCove;
        private String rate_deal;
        private String rate_comment;
        private String rate_activity;

        public String getZhima_score() {
            return zhima_score;
        }

        public void setZhima_score(String zhima_score) {
            this.zhima_score = zhima_score;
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

        public String getSDBrie() {
            return SDBrie;
        }

        public void setSDBrie(String SDBrie) {
            this.SDBrie = SDBrie;
        }

        public String getSDAddr() {
            return SDAddr;
        }

        public void setSDAddr(String SDAddr) {
            this.SDAddr = SDAddr;
        }

        public String getSDUDID() {
            return SDUDID;
        }

        public void setSDUDID(String SDUDID) {
            this.SDUDID = SDUDID;
        }

        public String getSDPhon() {
            return SDPhon;
        }

        public void setSDPhon(String SDPhon) {
            this.SDPhon = SDPhon;
        }

        public String getSDCrTi() {
            return SDCrTi;
        }

        public void setSDCrTi(String SDCrTi) {
            this.SDCrTi = SDCrTi;
        }

        public String getSDLden() {
            return SDLden;
        }

        public void setSDLden(String SDLden) {
            this.SDLden = SDLden;
        }

        public String getRate_deal() {
            return rate_deal;
        }

        public void setRate_deal(String rate_deal) {
            this.rate_deal = rate_deal;
        }

        public String getRate_comment() {
            return rate_comment;
        }

        public void setRate_comment(String rate_comment) {
            this.rate_comment = rate_comment;
        }

        public String getRate_activity() {
            return rate_activity;
        }

        public void setRate_activity(String rate_activity) {
            this.rate_activity = rate_activity;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPet_num() {
            return pet_num;
        }

        public void setPet_num(String pet_num) {
            this.pet_num = pet_num;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean's data.
         */
        public List<String> getSDCove() {
            return SDCove;
        }

        /**
         * Keeps the caller's list reference, so the caller and this bean share one list
         * afterwards.
         */
        public void setSDCove(List<String> SDCove) {
            this.SDCove = SDCove;
        }
    }
}
