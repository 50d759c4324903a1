/*
 * Holds code, msg and a data object with one token String. Reading it takes getData().getToken(),
 * which throws NullPointerException when data was never set.
 */
package com.melravel.melravel.bean;

/**
 * Qiniu upload token.
 */
public class NewQiNiuTokenBean {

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
         * Stored and returned as given, with no expiry or format check here.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
