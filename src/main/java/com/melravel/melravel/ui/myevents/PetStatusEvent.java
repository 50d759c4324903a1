package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class PetStatusEvent {
    private String message;

    /**
     * Carries the order status tag picked in the filter pop, e.g. "全部订单".
     */
    public PetStatusEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
