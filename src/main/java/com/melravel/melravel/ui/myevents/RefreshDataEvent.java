/*
 * Carries one message string, supplied to the constructor and returned unchanged by getMsg.
 */
package com.melravel.melravel.ui.myevents;

public class RefreshDataEvent {
    private String mMsg;


    public RefreshDataEvent(String msg) {
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
