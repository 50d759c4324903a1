package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class ZmEvent {
    private String message;

    /**
     * Carries a string: the Zhima auth code, or the list position of a shared item.
     */
    public ZmEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
