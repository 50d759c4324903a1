/*
 * Mirrors a forum listing as nested value holders with no logic. Neither Forum nor its DataBean
 * declares any fields, so every readable value sits in ListsBean, which pairs a UserBean with an
 * EntryBean. Callers reach the nickname and avatar through getUser(), and created and cover
 * through getEntry().
 */
package com.melravel.melravel.bean;

/**
 * Forum entries (/forum/entries).
 */
public class Forum {

    public static class DataBean {

        /**
         * Each ListsBean stands for one listed entry. Its user and entry fields start null and
         * stay null if never set, so check them before calling their getters.
         */
        public static class ListsBean {

            private UserBean user;
            private EntryBean entry;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public EntryBean getEntry() {
                return entry;
            }

            public void setEntry(EntryBean entry) {
                this.entry = entry;
            }

            public static class UserBean {

                private String nickname;
                private String avatar;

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
            }

            public static class EntryBean {

                /**
                 * created is kept as a String and nothing here parses it, so any ordering or
                 * formatting is left to the caller.
                 */
                private String created;
                private String cover;

                public String getCreated() {
                    return created;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }
            }
        }
    }
}
