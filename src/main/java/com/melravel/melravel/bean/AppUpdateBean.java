/*
 * Holds the update-check reply: one DataBean with name, url and content strings and two int
 * fields, version and state.
 */
package com.melravel.melravel.bean;

/**
 * Latest app version. version and state are numbers; state 2 forces the update.
 */
public class AppUpdateBean {

    /**
     * There is no code field here, unlike most replies, so only data carries the result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * An int, so it compares directly with another int; it is 0 until set, which any positive
         * version exceeds.
         */
        private int version;
        private String url;
        private String content;
        private int state;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
