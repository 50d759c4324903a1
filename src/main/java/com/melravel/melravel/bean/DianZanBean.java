/*
 * Holds the server's reply to a vote as plain values with no logic: a code and msg String, plus a
 * nested DataBean. The data field stays null until setData is called.
 */
package com.melravel.melravel.bean;

/**
 * Answer to a helpful/unhelpful vote; OpiLik is the vote now stored.
 */
public class DianZanBean {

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
         * OpiLik is a String, so compare it with equals rather than ==.
         */
        private String OpiLik;

        public String getOpiLik() {
            return OpiLik;
        }

        public void setOpiLik(String OpiLik) {
            this.OpiLik = OpiLik;
        }
    }
}
