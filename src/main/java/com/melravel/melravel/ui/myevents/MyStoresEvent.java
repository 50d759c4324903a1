package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class MyStoresEvent {
    private String message;

    /**
     * Posted with "update" after the store type changes, so the store screen reloads.
     */
    public MyStoresEvent(String message) {
        this.message = message;
    }
}
