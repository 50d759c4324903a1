/*
 * Holds only a code and a msg as Strings, both null until set, for answers that carry no data.
 */
package com.melravel.melravel.bean;

/**
 * Answer with code and msg only.
 */
public class SmsVerification {

    private String code;
    private String msg;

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
}
