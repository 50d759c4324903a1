/*
 * Holds a response whose data has an update value, an update_reason text and a list of image
 * strings. Nothing is validated, each field is null until its setter runs, and the list is kept by
 * reference.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Shop upgrade status.
 */
public class UpdateShopStatusBean {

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

        private String update;
        private String update_reason;
        /**
         * Stored as given, so later changes to the list passed to setImages show through
         * getImages.
         */
        private List<String> images;

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public String getUpdate_reason() {
            return update_reason;
        }

        public void setUpdate_reason(String update_reason) {
            this.update_reason = update_reason;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
