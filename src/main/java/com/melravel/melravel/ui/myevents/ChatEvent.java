/*
 * Holds one int day value that is set in the constructor and read back through getDay.
 */
package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class ChatEvent {
    private int day;

    public ChatEvent(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }
}
