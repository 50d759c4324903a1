package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class FuWuEvent {
    private String message;

    /**
     * Tells the store screens that the service list ("update") or the store details ("storefix") changed.
     */
    public FuWuEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
