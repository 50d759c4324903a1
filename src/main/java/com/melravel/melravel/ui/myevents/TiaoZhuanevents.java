package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class TiaoZhuanevents {
    private String type;

    /**
     * Carries "1" when a finished payment closes the order screens.
     */
    public TiaoZhuanevents(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
