/*
 * Holds a response whose data carries a list of selectable reasons plus one reasonType object with
 * a name and a title. Each ReasonBean has a boolean select that can be flipped on the stored
 * objects. getReason returns the field's own list reference, so such flips persist in this object.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Refund reasons.
 */
public class TuiKuanYuanYinBean {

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
         * Null until setReason runs, so a caller looping over it must check for null first.
         */
        private List<ReasonBean> reason;
        private ReasonTypeBean reasonType;

        public List<ReasonBean> getReason() {
            return reason;
        }

        public void setReason(List<ReasonBean> reason) {
            this.reason = reason;
        }

        public ReasonTypeBean getReasonType() {
            return reasonType;
        }

        public void setReasonType(ReasonTypeBean reasonType) {
            this.reasonType = reasonType;
        }

        public static class ReasonBean {

            private String id;
            private String name;
            /**
             * Primitive, so it reads false until set rather than null. Its getter is named
             * getSelect, not isSelect.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean getSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * A single object rather than a list, holding a name and a title as plain strings.
         */
        public static class ReasonTypeBean {

            private String name;
            private String title;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
