/*
 * Carries a code, a message and one DataBean through public fields with no accessors. Both classes
 * implement Serializable, so an instance can be written whole with standard Java serialization.
 */
package com.melravel.melravel.bean;

import java.io.Serializable;

public class MarginInfo implements Serializable {

    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String id;
        public String shop_id;
        public String pay_id;
        /**
         * An int rather than a String, so it reads as 0 when never set instead of null.
         */
        public int pay_status;
        public String pay_time;
        public String pay_method;
        public String pay_amount;
        public String total_amount;
        public String created_at;
        public String updated_at;
    }
}
