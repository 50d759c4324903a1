/*
 * Holds code, msg and a bare list of Strings as data, with no per-item object. An absent list
 * reads null while an empty one stays empty, so callers check both cases.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Selling ranges.
 */
public class NewHuoSellFanWei {

    private String code;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
