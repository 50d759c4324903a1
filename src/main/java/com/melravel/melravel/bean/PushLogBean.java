/*
 * Wraps a list of system messages, each a content string and a times string, with plain accessors.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * System messages.
 */
public class PushLogBean {

    private String code;
    private String msg;
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        /**
         * Held as a String with no parsing or format check, so any parsing is up to the caller and
         * a malformed value is kept as is.
         */
        private String times;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }
}
