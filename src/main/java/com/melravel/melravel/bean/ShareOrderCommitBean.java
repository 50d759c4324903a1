/*
 * Holds an answer made of a code, a msg and a nested DataBean. Every field is a String or a bean,
 * stays null until set, and is read and written through plain getters and setters with no checks.
 */
package com.melravel.melravel.bean;

/**
 * Answer to a share order commit.
 */
public class ShareOrderCommitBean {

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

    /**
     * Its only value is orders_id, kept as a String; it is null until setOrders_id is called.
     */
    public static class DataBean {

        private String orders_id;

        public String getOrders_id() {
            return orders_id;
        }

        public void setOrders_id(String orders_id) {
            this.orders_id = orders_id;
        }
    }
}
