package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class ShareEvent {
    private String date;

    /**
     * Carries "1" when the share detail data has arrived and the screenshot may be taken.
     */
    public ShareEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
