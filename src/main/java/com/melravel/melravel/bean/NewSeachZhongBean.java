/*
 * Holds one search response whose data object carries four independent lists: classify, store, pet
 * and share. Each list has its own small two-field type, and every one of those fields is a
 * String. Any of the four lists may be null or empty regardless of the others, so a caller checks
 * each one before use.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Search answer: classes, shops, pets and shares.
 */
public class NewSeachZhongBean {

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

    public static class DataBean {

        /**
         * If classify holds 2 entries, store 0 and pet 3, a combined display shows 5 entries plus
         * whatever share holds; nothing here merges or counts them.
         */
        private List<ClassifyBean> classify;
        private List<StoreBean> store;
        private List<PetBean> pet;
        private List<ShareBean> share;

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public void setClassify(List<ClassifyBean> classify) {
            this.classify = classify;
        }

        public List<StoreBean> getStore() {
            return store;
        }

        public void setStore(List<StoreBean> store) {
            this.store = store;
        }

        public List<PetBean> getPet() {
            return pet;
        }

        public void setPet(List<PetBean> pet) {
            this.pet = pet;
        }

        public List<ShareBean> getShare() {
            return share;
        }

        public void setShare(List<ShareBean> share) {
            this.share = share;
        }

        /**
         * Carries the same class_id and cn_name keys as NewHuoClassifyBean.DataBean, but without
         * flag.
         */
        public static class ClassifyBean {

            private String class_id;
            private String cn_name;

            public String getClass_id() {
                return class_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public String getCn_name() {
                return cn_name;
            }

            public void setCn_name(String cn_name) {
                this.cn_name = cn_name;
            }
        }

        /**
         * SDName also appears in NewFuOrderManageBean and NewFuYanZhengDetailBean; here it is
         * paired with SDSIID.
         */
        public static class StoreBean {

            private String SDSIID;
            private String SDName;

            public String getSDSIID() {
                return SDSIID;
            }

            public void setSDSIID(String SDSIID) {
                this.SDSIID = SDSIID;
            }

            public String getSDName() {
                return SDName;
            }

            public void setSDName(String SDName) {
                this.SDName = SDName;
            }
        }

        /**
         * Holds only PDAuID and PDTitl, a subset of the fields that NewMengChongMoreBean.DataBean
         * carries.
         */
        public static class PetBean {

            private String PDAuID;
            private String PDTitl;

            public String getPDAuID() {
                return PDAuID;
            }

            public void setPDAuID(String PDAuID) {
                this.PDAuID = PDAuID;
            }

            public String getPDTitl() {
                return PDTitl;
            }

            public void setPDTitl(String PDTitl) {
                this.PDTitl = PDTitl;
            }
        }

        /**
         * Uses plain id and name keys, unlike its three sibling types, and both are Strings.
         */
        public static class ShareBean {

            private String id;
            private String name;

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
        }
    }
}
