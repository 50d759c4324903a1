/*
 * Holds a response whose data has a state string and a list of entries. Each ListBean carries
 * author fields, content, type, an image list, three text counters and a zan_status, matching
 * ZanDetailsDataBean.DataBean except that it has no comment list. No field gets a default, so the
 * list, each image list and every string may be null. Numeric values need parsing before use.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Vote entries.
 */
public class ZanListDataBean {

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

        /**
         * Kept as text next to the list and set on its own; nothing here derives it from the list
         * or ties the two together.
         */
        private String state;
        /**
         * Stored by reference, so adding or clearing through getList changes this object's list
         * directly.
         */
        private List<ListBean> list;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static nested, so items can be created and held without a DataBean instance.
         */
        public static class ListBean {

            private String user_id;
            private String nickname;
            private String avatar;
            private String content;
            private String type;
            /**
             * A reader calling size() must test for null first, or it throws NullPointerException
             * when no images were set.
             */
            private List<String> image;
            private String times;
            /**
             * Counts are kept as text. Compared as text, "10" sorts before "9", so sorting by
             * votes needs Integer.parseInt on each value.
             */
            private String num_vote;
            private String num_share;
            private String num_comment;
            /**
             * Compare with equals, not ==, as for any String. This class does not fix which values
             * it may hold.
             */
            private String zan_status;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<String> getImage() {
                return image;
            }

            public void setImage(List<String> image) {
                this.image = image;
            }

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public String getNum_vote() {
                return num_vote;
            }

            public void setNum_vote(String num_vote) {
                this.num_vote = num_vote;
            }

            public String getNum_share() {
                return num_share;
            }

            public void setNum_share(String num_share) {
                this.num_share = num_share;
            }

            public String getNum_comment() {
                return num_comment;
            }

            public void setNum_comment(String num_comment) {
                this.num_comment = num_comment;
            }

            public String getZan_status() {
                return zan_status;
            }

            public void setZan_status(String zan_status) {
                this.zan_status = zan_status;
            }
        }
    }
}
