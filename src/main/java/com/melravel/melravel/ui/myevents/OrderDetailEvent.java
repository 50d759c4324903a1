package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class OrderDetailEvent {
    private String message;

    /**
     * Tells the order detail screens to reload; the message is the order state text.
     */
    public OrderDetailEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
