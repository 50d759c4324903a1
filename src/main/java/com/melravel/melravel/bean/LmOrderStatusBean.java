package com.melravel.melravel.bean;

/**
 * One entry of the order-status filter; type 0 marks the chosen one.
 */
public class LmOrderStatusBean {

    private String tag;
    private int type;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
