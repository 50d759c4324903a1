/*
 * Holds one int day value that is fixed at construction and exposed only through getDay.
 */
package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class DayEvent {
    private int day;

    public DayEvent(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }
}
