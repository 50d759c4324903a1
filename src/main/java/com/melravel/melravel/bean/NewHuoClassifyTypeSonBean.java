/*
 * Holds one response whose data object has two independent lists: subClassify entries and param
 * groups. Each ParamBean pairs a name with a list of ValueBean items, each holding only a key
 * string. Reading a parameter's options therefore takes param.get(i).getValue() and then getKey()
 * on each item. Both lists read null until set and are returned as the same instances that were
 * stored.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Sub classes and parameters of one pet class.
 */
public class NewHuoClassifyTypeSonBean {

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
            /**
             * fa_id is the one field that the top-level entries in NewHuoClassifyBean lack; it is
             * a String and is not checked against any class_id.
             */
            private String fa_id;
            private String flag;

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

            public String getFa_id() {
                return fa_id;
            }

            public void setFa_id(String fa_id) {
                this.fa_id = fa_id;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }
        }

        /**
         * With param holding two groups of 3 and 2 values, param.size() is 2 and
         * param.get(1).getValue().size() is 2, giving 5 key strings in all.
         */
        public static class ParamBean {

            private String name;
            private List<ValueBean> value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            /**
             * Wraps a single String in an object, so each value sits one level deeper than in a
             * plain List<String> such as NewHuoSellFanWei's data.
             */
            public static class ValueBean {

                private String key;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }
            }
        }
    }
}
