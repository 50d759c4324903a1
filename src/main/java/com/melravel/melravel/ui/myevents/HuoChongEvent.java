package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class HuoChongEvent {
    private String message;

    /**
     * Posted with "ok" after a pet listing is saved, so the listing screens reload or close.
     */
    public HuoChongEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
