/*
 * Holds one editable parameter row as a title, a content string and an int position. The position
 * defaults to 0 when never set, so such a row cannot be told apart from the first index without an
 * explicit setParamPosition call.
 */
package com.melravel.melravel.bean;

/**
 * One pet parameter row of the posting form (not read from JSON).
 */
public class NewHuoParamBean {

    private String paramTitle;
    private String paramContent;
    private int paramPosition;

    public String getParamTitle() {
        return paramTitle;
    }

    public void setParamTitle(String paramTitle) {
        this.paramTitle = paramTitle;
    }

    public String getParamContent() {
        return paramContent;
    }

    public void setParamContent(String paramContent) {
        this.paramContent = paramContent;
    }

    public int getParamPosition() {
        return paramPosition;
    }

    public void setParamPosition(int paramPosition) {
        this.paramPosition = paramPosition;
    }
}
