/*
 * Holds code, msg and a list of entries, each pairing a code String with a name String.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Logistics companies.
 */
public class NewWuLiuListCompanyBean {

    private String code;
    private String msg;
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

        /**
         * This entry-level code is a separate field from the response's own code. Because the
         * nested class is static the two never shadow each other, but a caller of getCode() must
         * know which object it holds.
         */
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
