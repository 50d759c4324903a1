package com.melravel.melravel.ui.activity.shop;

/**
 * One time slot: the full date-time ("yyyy-MM-dd HH:mm:ss") and the slot label ("HH:mm").
 */
public class ShopServiceTime {
    private String date;
    private String time;

    public ShopServiceTime(String date, String time) {
        this.date = date;
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
