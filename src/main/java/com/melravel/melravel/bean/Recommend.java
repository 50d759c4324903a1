/*
 * Wraps a list of recommended items, each a name, a description and two picture strings, picSmall
 * and picBig, that the accessors store and return unchanged.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Recommended items.
 */
public class Recommend {

    private String code;
    private String msg;
    /**
     * Null until setData runs, so callers check it before iterating.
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

    public static class DataBean {

        private String name;
        private String description;
        /**
         * picSmall and picBig are separate fields and nothing here fills one from the other. When
         * only one is set the other stays null, and a caller wanting a fallback must choose it.
         */
        private String picSmall;
        private String picBig;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPicSmall() {
            return picSmall;
        }

        public void setPicSmall(String picSmall) {
            this.picSmall = picSmall;
        }

        public String getPicBig() {
            return picBig;
        }

        public void setPicBig(String picBig) {
            this.picBig = picBig;
        }
    }
}
