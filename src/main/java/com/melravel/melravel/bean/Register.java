/*
 * The token is read through getData().getAuth_token(), and data is null until set, so that chain
 * needs a null check on data first.
 */
package com.melravel.melravel.bean;

/**
 * Answer to register and log-in: data carries the auth token.
 */
public class Register {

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
         * A plain String with no check; an unset token reads as null, so callers must test it
         * before using it.
         */
        private String auth_token;

        public String getAuth_token() {
            return auth_token;
        }

        public void setAuth_token(String auth_token) {
            this.auth_token = auth_token;
        }
    }
}
