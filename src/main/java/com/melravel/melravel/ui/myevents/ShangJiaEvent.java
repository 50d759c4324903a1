package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class ShangJiaEvent {
    private String message;

    /**
     * Posted after a merchant application or an order changes the user's merchant state.
     */
    public ShangJiaEvent(String message) {
        this.message = message;
    }
}
