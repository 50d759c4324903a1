/*
 * Holds a list of post entries under code and msg. Each post carries author and content strings,
 * and three lists of Strings for images, tags and area. It also keeps zan and is_zan as Strings, a
 * primitive is_open boolean, and a reply_list of ReplyListBean entries that repeat the author
 * fields. The getters return the stored lists themselves, so a caller that edits a post's images
 * or reply_list changes the bean in place.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Pet circle posts.
 */
public class PetAreaBean {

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

        private String id;
        private String user_id;
        private String avatar;
        private String nickname;
        private String content;
        private String type;
        /**
         * images, tags and area are independent lists with no tie between their sizes, so images
         * may hold 9 entries while tags holds none.
         */
        private List<String> images;
        private List<String> tags;
        private List<String> area;
        /**
         * zan is a String, so raising it by one means parsing, adding and storing text back: "4"
         * becomes 4, then 5, then "5" via setZan. Nothing here does this.
         */
        private String zan;
        /**
         * Unlike is_open, this flag is a String, so it is tested by text comparison and reads null
         * when unset.
         */
        private String is_zan;
        /**
         * The only primitive field in the post, so it reads false rather than null until set; its
         * getter is named getIs_open, not with an is prefix.
         */
        private boolean is_open;
        /**
         * Replies are held one level deep: a ReplyListBean has no reply list of its own, so
         * replies to replies cannot be represented.
         */
        private List<ReplyListBean> reply_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public boolean getIs_open() {
            return is_open;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public List<ReplyListBean> getReply_list() {
            return reply_list;
        }

        public void setReply_list(List<ReplyListBean> reply_list) {
            this.reply_list = reply_list;
        }

        /**
         * Shares the id, user_id, avatar, nickname and content keys of the post itself, but none
         * of its lists or flags.
         */
        public static class ReplyListBean {

            private String id;
            private String user_id;
            private String avatar;
            private String nickname;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
