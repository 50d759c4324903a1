package com.melravel.melravel.ui.activity.shop;

/**
 * One day of the booking strip: weekday label (e.g. "周一"), day label (e.g. "3.7") and the date
 * as "yyyy-MM-dd".
 */
public class ShopServiceDay {
    private String title;
    private String day;
    private String date;

    public ShopServiceDay(String title, String day, String date) {
        this.title = title;
        this.day = day;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }
}
