/*
 * Holds a payment reply: a string code and a DataBean whose alipay field carries the string, read
 * as getData().getAlipay().
 */
package com.melravel.melravel.bean;

/**
 * Alipay order string from the order payment request.
 */
public class AliPayBean {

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
     * Differs from AliBean.DataBean only in the field's name, so the two replies cannot share one
     * type.
     */
    public static class DataBean {

        private String alipay;

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }
    }
}
