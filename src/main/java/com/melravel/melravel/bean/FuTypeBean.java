/*
 * Keeps the list of service categories, each a DataBean pairing class_id with cn_name as Strings.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Service categories a shop can post under.
 */
public class FuTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * class_id is text, so match a chosen category with equals rather than ==.
         */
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
}
