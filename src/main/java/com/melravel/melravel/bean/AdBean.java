/*
 * Holds the start-up advertisement reply: a string code and one DataBean with a version and an
 * image1x value, both strings.
 */
package com.melravel.melravel.bean;

/**
 * Start-up advertisement (Common/start2).
 */
public class AdBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * data stays null until set, so readers must check it before calling getVersion or getImage1x.
     */
    public static class DataBean {

        private String version;
        private String image1x;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getImage1x() {
            return image1x;
        }

        public void setImage1x(String image1x) {
            this.image1x = image1x;
        }
    }
}
