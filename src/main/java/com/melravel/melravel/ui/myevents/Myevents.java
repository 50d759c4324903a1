package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class Myevents {
    /**
     * Index of the pager page the chosen kind belongs to.
     */
    private int type;
    private String kind;

    public Myevents(int type, String kind) {
        this.type = type;
        this.kind = kind;
    }

    public int getType() {
        return type;
    }

    public String getKind() {
        return kind;
    }
}
