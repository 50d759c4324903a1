/*
 * Holds a pet class answer whose single data object carries two lists: sub classes, each an id and
 * a name, and parameters, each a name, a type, an input type and a list of values. The accessors
 * neither check nor copy, so either list is null until set.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Sub classes and parameters of a pet class.
 */
public class PetClassBean {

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
         * Its entries have the same class_id and cn_name pair as PetKindBean entries, without
         * avat, yet are a separate class.
         */
        private List<SubClassifyBean> subClassify;
        private List<ParamBean> param;

        public List<SubClassifyBean> getSubClassify() {
            return subClassify;
        }

        public void setSubClassify(List<SubClassifyBean> subClassify) {
            this.subClassify = subClassify;
        }

        public List<ParamBean> getParam() {
            return param;
        }

        public void setParam(List<ParamBean> param) {
            this.param = param;
        }

        public static class SubClassifyBean {

            private String class_id;
            private String cn_name;

            public String getClass_id() {
                return class_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public String getCn_name() {
                return cn_name;
            }

            public void setCn_name(String cn_name) {
                this.cn_name = cn_name;
            }
        }

        /**
         * One parameter: value is a list of strings, so a parameter may carry several values or
         * none, while name, type and input_type are single strings.
         */
        public static class ParamBean {

            /**
             * Holds the list exactly as given to setValue; a caller that later changes the list it
             * passed also changes what getValue returns.
             */
            private List<String> value;
            private String name;
            private String type;
            private String input_type;

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getInput_type() {
                return input_type;
            }

            public void setInput_type(String input_type) {
                this.input_type = input_type;
            }
        }
    }
}
