/*
 * Holds one detail response whose DataBean mixes contact strings, order strings and a record list
 * of key and value pairs. The pairs are kept as a list, not a map, so their order and any repeated
 * keys survive as received. Quantity and price are separate Strings, and nothing multiplies them,
 * so a line total must be derived by the caller.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Logistics detail of a pet order.
 */
public class NewHuoWuLiuDetailBean {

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
        private String phone;
        /**
         * A lookup by key has to scan this list, and when a key is duplicated every match stays in
         * the list.
         */
        private List<RecordBean> record;
        private String dist_type;
        private String ODPDID;
        private String ODTitl;
        private String ODImag;
        /**
         * With quantity "2" and price "30", a caller parsing both gets 2 × 30 = 60; a non-numeric
         * string makes that parse throw.
         */
        private String ODQuan;
        private String ODPric;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public List<RecordBean> getRecord() {
            return record;
        }

        public void setRecord(List<RecordBean> record) {
            this.record = record;
        }

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
        }

        public String getODPDID() {
            return ODPDID;
        }

        public void setODPDID(String ODPDID) {
            this.ODPDID = ODPDID;
        }

        public String getODTitl() {
            return ODTitl;
        }

        public void setODTitl(String ODTitl) {
            this.ODTitl = ODTitl;
        }

        public String getODImag() {
            return ODImag;
        }

        public void setODImag(String ODImag) {
            this.ODImag = ODImag;
        }

        public String getODQuan() {
            return ODQuan;
        }

        public void setODQuan(String ODQuan) {
            this.ODQuan = ODQuan;
        }

        public String getODPric() {
            return ODPric;
        }

        public void setODPric(String ODPric) {
            this.ODPric = ODPric;
        }

        /**
         * Both fields are free Strings with no link between them beyond sitting in the same
         * object.
         */
        public static class RecordBean {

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
