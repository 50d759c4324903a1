/*
 * Holds code, msg and one data object whose single field, pushIs, is a String.
 */
package com.melravel.melravel.bean;

/**
 * Push notice setting.
 */
public class NewsBean {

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
         * A String, not a boolean, so its state is read by comparing text; an unset value reads
         * null, which means neither on nor off until the caller decides.
         */
        private String pushIs;

        public String getPushIs() {
            return pushIs;
        }

        public void setPushIs(String pushIs) {
            this.pushIs = pushIs;
        }
    }
}
