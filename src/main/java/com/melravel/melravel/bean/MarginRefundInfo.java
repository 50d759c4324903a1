/*
 * Public code and msg plus a data list of unspecified element type, Serializable for whole-object
 * transfer.
 */
package com.melravel.melravel.bean;

import java.io.Serializable;
import java.util.List;

public class MarginRefundInfo implements Serializable {

    public String code;
    public String msg;
    public List<?> data;

}
