/*
 * Pairs a label string with a selection flag, exposed both as public fields and through getters
 * and setters.
 */
package com.melravel.melravel.bean;

import java.io.Serializable;

public class ReportInfo implements Serializable {

    public String accusationName;// 投诉名称
    /**
     * Public, so code may change it directly without calling setSelected; both routes change the
     * same field.
     */
    public boolean isSelected;

    /**
     * Only constructor, so every instance starts with both values supplied by the caller.
     */
    public ReportInfo(String accusationName, boolean isSelected) {
        this.accusationName = accusationName;
        this.isSelected = isSelected;
    }

    public String getAccusationName() {
        return accusationName;
    }

    public void setAccusationName(String accusationName) {
        this.accusationName = accusationName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
