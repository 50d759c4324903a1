package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class MyPricesEvents {
    private String price;
    /**
     * Index of the pager page the chosen price belongs to.
     */
    private int type;

    public MyPricesEvents(String price, int type) {
        this.price = price;
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }
}
