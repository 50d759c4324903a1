/*
 * Wraps a list of pet kinds, each an id, a name and an avat string, all stored and returned
 * exactly as given.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Pet kinds.
 */
public class PetKindBean {

    private String code;
    private String msg;
    /**
     * Null until setData runs. A null list and an empty list are both possible and need separate
     * checks.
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

        /**
         * The same id and name pair as PetClassBean's SubClassifyBean, but a distinct class, so
         * one cannot be passed where the other is expected.
         */
        private String class_id;
        private String cn_name;
        /**
         * Its accessors are getAvat and setAvat, spelled as the field stands.
         */
        private String avat;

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

        public String getAvat() {
            return avat;
        }

        public void setAvat(String avat) {
            this.avat = avat;
        }
    }
}
