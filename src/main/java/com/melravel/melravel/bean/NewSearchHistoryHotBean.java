/*
 * Holds one response whose data object has a history list and a hot list, each made of
 * single-field items that hold a keyword String.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Search history and hot words.
 */
public class NewSearchHistoryHotBean {

    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<HistoryBean> history;
        private List<HotBean> hot;

        public List<HistoryBean> getHistory() {
            return history;
        }

        public void setHistory(List<HistoryBean> history) {
            this.history = history;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public void setHot(List<HotBean> hot) {
            this.hot = hot;
        }

        /**
         * HistoryBean and HotBean have identical fields but are separate types, so a
         * List<HistoryBean> cannot be passed where a List<HotBean> is expected. Code that treats
         * both alike must read getKeyword() from each.
         */
        public static class HistoryBean {

            private String keyword;

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }
        }

        /**
         * Has the same single keyword field as HistoryBean; the two lists are independent, so one
         * word may appear in both.
         */
        public static class HotBean {

            private String keyword;

            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }
        }
    }
}
