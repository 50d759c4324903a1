/*
 * Holds one share pet in full. The outer code, msg and data wrapper and all three nested classes
 * implement Serializable, so the whole graph can go through Java serialization as long as the
 * lists set on it are serializable too. The data object carries the pet's own strings, a list of
 * images, one ShopInfoBean and a list of AttributeBean key and value pairs. Accessors neither
 * check nor copy, so any field stays null until set.
 */
package com.melravel.melravel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One share pet.
 */
public class ShareInfoBean implements Serializable {

    private String code;
    private String msg;
    /**
     * Serialization follows this reference. DataBean must stay Serializable, or writing the outer
     * object with data set throws NotSerializableException.
     */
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

    /**
     * No serialVersionUID is declared here or in the other three classes, so Java derives one from
     * each class shape. Changing fields then breaks reading copies written before the change.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String user_id;
        private String describe;
        private String dist_type;
        /**
         * start_time and end_time are plain strings; nothing here parses them or checks that one
         * comes before the other.
         */
        private String start_time;
        private String end_time;
        /**
         * Held as a String, so any test on it is a String comparison.
         */
        private String favorite;
        /**
         * price_total and price_day are separate strings with no link in code; nothing here
         * computes one from the other, so they can disagree.
         */
        private String price_total;
        private String status;
        private String name;
        private String position;
        private String price_day;
        private String type;
        private String shop_id;
        /**
         * A List here, unlike the single String in ShareIndexListBean. Java serialization succeeds
         * only if the list object set here is itself Serializable, as ArrayList is.
         */
        private List<String> images;
        /**
         * One shop object, not a list, and null until set; callers reach
         * getShop_info().getSDName() only after a null check.
         */
        private ShopInfoBean shop_info;
        /**
         * An ordered list of key and value pairs. Nothing here stops two entries sharing a key, so
         * a lookup by key must decide which one wins.
         */
        private List<AttributeBean> attribute;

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

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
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

        public String getFavorite() {
            return favorite;
        }

        public void setFavorite(String favorite) {
            this.favorite = favorite;
        }

        public String getPrice_total() {
            return price_total;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        public List<AttributeBean> getAttribute() {
            return attribute;
        }

        public void setAttribute(List<AttributeBean> attribute) {
            this.attribute = attribute;
        }

        /**
         * Shop fields are kept under their names as they stand, with level the only lowercase one;
         * all six are Strings.
         */
        public static class ShopInfoBean implements Serializable {

            private String SDName;
            private String SDCove;
            private String SDAddr;
            private String SDRePh;
            private String SDLden;
            private String level;

            public String getSDName() {
                return SDName;
            }

            public void setSDName(String SDName) {
                this.SDName = SDName;
            }

            public String getSDCove() {
                return SDCove;
            }

            public void setSDCove(String SDCove) {
                this.SDCove = SDCove;
            }

            public String getSDAddr() {
                return SDAddr;
            }

            public void setSDAddr(String SDAddr) {
                this.SDAddr = SDAddr;
            }

            public String getSDRePh() {
                return SDRePh;
            }

            public void setSDRePh(String SDRePh) {
                this.SDRePh = SDRePh;
            }

            public String getSDLden() {
                return SDLden;
            }

            public void setSDLden(String SDLden) {
                this.SDLden = SDLden;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }

        /**
         * Both key and value are Strings, so a value holding digits still needs parsing before any
         * math.
         */
        public static class AttributeBean implements Serializable {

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
