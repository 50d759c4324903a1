/*
 * Holds one response whose data object groups three lists of SnsBannerBean, SnsClassBean and
 * SnsListBean entries, with the envelope fields code and msg beside data. Callers go through
 * getData first, then one of the three list getters, then the getters on each element. No field is
 * initialised, so data and each list stay null until set, and an empty list set by a caller is
 * kept as empty. All element fields are Strings, stored and returned without conversion.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class ForumAll {

    /**
     * code is a String, so comparisons need equals; it starts null, like msg and data.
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
     * Returns null until setData runs, which must be checked before reaching any of the three
     * lists.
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
     * This nested DataBean shadows com.melravel.melravel.bean.DataBean inside this file.
     */
    public static class DataBean {
        /**
         * The three lists are independent: setting one leaves the others null, and each getter
         * hands back the stored reference, not a copy.
         */
        private List<SnsBannerBean> sns_banner;
        private List<SnsClassBean> sns_class;
        private List<SnsListBean> sns_list;

        public List<SnsBannerBean> getSns_banner() {
            return sns_banner;
        }

        public void setSns_banner(List<SnsBannerBean> sns_banner) {
            this.sns_banner = sns_banner;
        }

        public List<SnsClassBean> getSns_class() {
            return sns_class;
        }

        public void setSns_class(List<SnsClassBean> sns_class) {
            this.sns_class = sns_class;
        }

        public List<SnsListBean> getSns_list() {
            return sns_list;
        }

        /**
         * Stores the given list reference directly, so edits the caller makes later appear through
         * getSns_list.
         */
        public void setSns_list(List<SnsListBean> sns_list) {
            this.sns_list = sns_list;
        }

        /**
         * Five String fields, SLAuID to SLUrls, each null until set; nothing in this code ties
         * SLType to SLUrls.
         */
        public static class SnsBannerBean {

            private String SLAuID;
            private String SLName;
            private String SLImag;
            private String SLType;
            private String SLUrls;

            public String getSLAuID() {
                return SLAuID;
            }

            public void setSLAuID(String SLAuID) {
                this.SLAuID = SLAuID;
            }

            public String getSLName() {
                return SLName;
            }

            public void setSLName(String SLName) {
                this.SLName = SLName;
            }

            public String getSLImag() {
                return SLImag;
            }

            public void setSLImag(String SLImag) {
                this.SLImag = SLImag;
            }

            public String getSLType() {
                return SLType;
            }

            public void setSLType(String SLType) {
                this.SLType = SLType;
            }

            public String getSLUrls() {
                return SLUrls;
            }

            public void setSLUrls(String SLUrls) {
                this.SLUrls = SLUrls;
            }
        }

        /**
         * id is a String here, so ordering or matching ids compares text; for example, "10" sorts
         * before "9" under String.compareTo.
         */
        public static class SnsClassBean {

            private String id;
            private String name;
            private String images;
            private String images1;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getImages1() {
                return images1;
            }

            /**
             * images1 is a separate field from images, and setting one never changes the other.
             */
            public void setImages1(String images1) {
                this.images1 = images1;
            }
        }

        /**
         * GPCmNu and GPCrTi are Strings too, so sorting entries by them compares characters, not
         * numbers or times.
         */
        public static class SnsListBean {

            private String GPAuID;
            private String GPTitl;
            private String GPCove;
            private String GPCmNu;
            private String GPCrTi;

            public String getGPAuID() {
                return GPAuID;
            }

            public void setGPAuID(String GPAuID) {
                this.GPAuID = GPAuID;
            }

            public String getGPTitl() {
                return GPTitl;
            }

            public void setGPTitl(String GPTitl) {
                this.GPTitl = GPTitl;
            }

            public String getGPCove() {
                return GPCove;
            }

            public void setGPCove(String GPCove) {
                this.GPCove = GPCove;
            }

            public String getGPCmNu() {
                return GPCmNu;
            }

            public void setGPCmNu(String GPCmNu) {
                this.GPCmNu = GPCmNu;
            }

            public String getGPCrTi() {
                return GPCrTi;
            }

            public void setGPCrTi(String GPCrTi) {
                this.GPCrTi = GPCrTi;
            }
        }
    }
}
