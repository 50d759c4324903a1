package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class WebViewRefreshBean {
    private String type;

    /**
     * Carries the share result handed to the page script: "1" shared, "0" failed or cancelled.
     */
    public WebViewRefreshBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
