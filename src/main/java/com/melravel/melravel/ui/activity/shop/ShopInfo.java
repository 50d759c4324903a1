/*
 * Shop record carried from the list to the detail screen as a Serializable Intent extra.
 */
package com.melravel.melravel.ui.activity.shop;

import java.io.Serializable;

public class ShopInfo implements Serializable{
    public  String name;
    public  String address;
    public  String openTime;
    public  String distance;
}
