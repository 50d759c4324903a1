package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class HuoChangMoneyEvent {
    private String timeEnd;

    /**
     * Names the order list that has to reload, e.g. "huochongdingdan" for pet orders.
     */
    public HuoChangMoneyEvent(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getTimeEnd() {
        return timeEnd;
    }
}
