/*
 * Holds the invitation reply: a DataBean with the code string and a list of UsersBean, each with
 * nickname, avatar and createtime.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * The user's invitation code and the users it brought in (createtime in seconds).
 */
public class CodeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This code is the invitation code inside data, not a reply status; the class has no
         * top-level code field.
         */
        private String code;
        /**
         * Null until set, so check before iterating.
         */
        private List<UsersBean> users;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public static class UsersBean {

            private String nickname;
            private String avatar;
            /**
             * Seconds, as text; Java's Date and millisecond APIs need it times 1000, e.g. "60"
             * becomes 60000.
             */
            private String createtime;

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

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
