/*
 * Holds public code and msg strings and an inner data object.
 */
package com.melravel.melravel.bean;

public class TiShiBean {

public String code;
public String msg;
public dataObject data;

public class dataObject{
    public String goods;
    public String sever;
}
}
