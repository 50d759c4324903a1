/*
 * Holds one page of the user's pet-area items as a List of DataBean rows. Posts and comments share
 * this one class and differ only in pid.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * One page of the user's pet-area posts and comments (times in seconds; pid > 0 for a comment).
 */
public class MyPetAreaBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * pid is text, so parse it before testing pid > 0: as Strings, "10".compareTo("9") is
         * negative although 10 > 9.
         */
        private String pid;
        private String nickname;
        private String avatar;
        private String content;
        private String images;
        /**
         * times counts seconds, while java.util.Date and System.currentTimeMillis use
         * milliseconds, so multiply by 1000: "90" seconds is 90000 ms.
         */
        private String times;
        /**
         * reply_num is a String count, so parse it before adding to it.
         */
        private String reply_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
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

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getReply_num() {
            return reply_num;
        }

        public void setReply_num(String reply_num) {
            this.reply_num = reply_num;
        }
    }
}
