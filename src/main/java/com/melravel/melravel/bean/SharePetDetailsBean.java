/*
 * Holds an answer with a code, a msg and one DataBean of pet values for editing. Here images is a
 * List of Strings and attribute is a List of key/value AttributeBean pairs, so the data nests
 * lists as well as plain values. Both lists are stored and returned by reference, so a caller
 * editing the returned list edits the bean.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Share pet to edit.
 */
public class SharePetDetailsBean {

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

        private String name;
        private String describe;
        /**
         * Several images as separate Strings; the list is null when unset, so check it before
         * iterating.
         */
        private List<String> images;
        /**
         * classify_pid and classify_id are two separate Strings, and nothing here checks that they
         * belong together.
         */
        private String classify_pid;
        private String classify_id;
        private String dist_type;
        /**
         * type and dist_type are distinct fields; the class gives no allowed values for either.
         */
        private String type;
        private String position;
        /**
         * price_day and price_total are both Strings set independently; nothing computes one from
         * the other or from the start and end times.
         */
        private String price_day;
        private String price_total;
        private String start_time;
        private String end_time;
        /**
         * Ordered key/value pairs. Duplicate keys are not prevented, so a lookup by key must
         * decide which entry wins.
         */
        private List<AttributeBean> attribute;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getClassify_pid() {
            return classify_pid;
        }

        public void setClassify_pid(String classify_pid) {
            this.classify_pid = classify_pid;
        }

        public String getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
        }

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPrice_day() {
            return price_day;
        }

        public void setPrice_day(String price_day) {
            this.price_day = price_day;
        }

        public String getPrice_total() {
            return price_total;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public List<AttributeBean> getAttribute() {
            return attribute;
        }

        public void setAttribute(List<AttributeBean> attribute) {
            this.attribute = attribute;
        }

        /**
         * One key/value pair of plain Strings; either may be null when unset.
         */
        public static class AttributeBean {

            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
