/*
 * Pairs a boxed Boolean flag with a String. The flag is reached through getType and setType, not
 * through accessors named after islong, and the string is reached through getLiexing and
 * setLiexing.
 */
package com.melravel.melravel.ui.myevents;

public class LongPressEvents {
    private Boolean islong;
    private String Liexing;

    public String getLiexing() {
        return Liexing;
    }

    public void setLiexing(String liexing) {
        Liexing = liexing;
    }

    public LongPressEvents(Boolean islong, String liexing) {
        this.islong = islong;
        Liexing = liexing;
    }

    /**
     * Returns the islong flag, which can be null because it is a boxed Boolean.
     */
    public Boolean getType() {
        return islong;
    }

    public void setType(Boolean islong) {
        this.islong = islong;
    }


}
