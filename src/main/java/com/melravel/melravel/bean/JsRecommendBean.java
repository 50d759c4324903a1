package com.melravel.melravel.bean;

/**
 * Argument of the page's openApp call: the pet id and what kind it is.
 */
public class JsRecommendBean {

    private String pid;
    private String appUrl;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
