package com.melravel.melravel.ui.activity.shop;

/**
 * One bookable service: name, price text as shown (e.g. "￥59") and an icon resource id.
 */
public class ShopService {
    private String title;
    private String prince;
    private int icon;

    public ShopService(String title, String prince, int icon) {
        this.title = title;
        this.prince = prince;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getPrince() {
        return prince;
    }

    public int getIcon() {
        return icon;
    }
}
