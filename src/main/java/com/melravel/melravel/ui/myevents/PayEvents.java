/*
 * Holds one message string that is given at construction and read through getMsg.
 */
package com.melravel.melravel.ui.myevents;

public class PayEvents {
    private String mMsg;


    public PayEvents(String msg) {
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
