/*
 * Holds a payment reply whose string lies one level down, reached as getData().getData(); either
 * level may be null until set.
 */
package com.melravel.melravel.bean;

/**
 * Alipay order string from Alipay/pay, nested in data.data.
 */
public class AliBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner holder whose only field is the string itself.
     */
    public static class DataBean {

        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
