/*
 * Holds a response whose data part combines one ShopInfoBean, an int type, an int orders_num and a
 * list of ServerTagBean entries. ShopInfoBean in turn carries a list of VerifyInfoBean entries.
 * Every class in the tree implements Serializable, which Java serialization requires of each
 * object it reaches, so the whole response can be written out as one serialized value. The
 * accessors only store and return fields; nothing is checked or computed.
 */
package com.melravel.melravel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder of code, msg and data. Here data is a single object, not a list, so a missing
 * data part shows up as getData returning null.
 */
public class NewMasterInfoBean implements Serializable{

    /**
     * A String, so compare it with equals rather than ==, since two equal strings can be separate
     * objects.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The two int fields default to 0 when never set. A 0 from getType or getOrders_num therefore
     * cannot be told apart from a value that was never supplied.
     */
    public static class DataBean implements Serializable {

        private ShopInfoBean shopInfo;
        private int type;
        private int orders_num;
        /**
         * Stored and returned by reference, so adding an element through the list returned by
         * getServerTag changes this bean.
         */
        private List<ServerTagBean> serverTag;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public List<ServerTagBean> getServerTag() {
            return serverTag;
        }

        public void setServerTag(List<ServerTagBean> serverTag) {
            this.serverTag = serverTag;
        }

        public int getOrders_num() {
            return orders_num;
        }

        public void setOrders_num(int orders_num) {
            this.orders_num = orders_num;
        }

        /**
         * Nested shop record. All of its fields are String except SDLaLo, which is Object, and
         * verifyInfo, which is a list.
         */
        public static class ShopInfoBean implements Serializable {

            private String SDSIID;
            private String SDName;
            /**
             * Declared as Object, so it can hold any value, and callers must test its runtime type
             * before casting. Serializing this bean succeeds only if that value is itself
             * serializable; otherwise writeObject throws NotSerializableException.
             */
            private Object SDLaLo;
            private String SDAddr;
            private String SDStar;
            private String SDPhon;
            private String SDDele;
            private String SDLden;
            private String shop_type;
            private String shop_show;
            private String rejection_reason;
            private String SDReNa;
            private String SDCove;
            /**
             * The elements are VerifyInfoBean, which is Serializable. The List implementation
             * passed to setVerifyInfo must also be serializable for the shop to serialize.
             */
            private List<VerifyInfoBean> verifyInfo;

            public String getSDSIID() {
                return SDSIID;
            }

            public void setSDSIID(String SDSIID) {
                this.SDSIID = SDSIID;
            }

            public String getSDName() {
                return SDName;
            }

            public void setSDName(String SDName) {
                this.SDName = SDName;
            }

            public Object getSDLaLo() {
                return SDLaLo;
            }

            public void setSDLaLo(Object SDLaLo) {
                this.SDLaLo = SDLaLo;
            }

            public String getSDAddr() {
                return SDAddr;
            }

            public void setSDAddr(String SDAddr) {
                this.SDAddr = SDAddr;
            }

            public String getSDStar() {
                return SDStar;
            }

            public void setSDStar(String SDStar) {
                this.SDStar = SDStar;
            }

            public String getSDPhon() {
                return SDPhon;
            }

            public void setSDPhon(String SDPhon) {
                this.SDPhon = SDPhon;
            }

            public String getSDDele() {
                return SDDele;
            }

            public void setSDDele(String SDDele) {
                this.SDDele = SDDele;
            }

            public String getSDLden() {
                return SDLden;
            }

            public void setSDLden(String SDLden) {
                this.SDLden = SDLden;
            }

            public String getShop_type() {
                return shop_type;
            }

            public void setShop_type(String shop_type) {
                this.shop_type = shop_type;
            }

            public String getShop_show() {
                return shop_show;
            }

            public void setShop_show(String shop_show) {
                this.shop_show = shop_show;
            }

            public String getRejection_reason() {
                return rejection_reason;
            }

            public void setRejection_reason(String rejection_reason) {
                this.rejection_reason = rejection_reason;
            }

            public List<VerifyInfoBean> getVerifyInfo() {
                return verifyInfo;
            }

            public void setVerifyInfo(List<VerifyInfoBean> verifyInfo) {
                this.verifyInfo = verifyInfo;
            }

            public String getSDReNa() {
                return SDReNa;
            }

            public void setSDReNa(String SDReNa) {
                this.SDReNa = SDReNa;
            }

            public String getSDCove() {
                return SDCove;
            }

            public void setSDCove(String SDCove) {
                this.SDCove = SDCove;
            }

            /**
             * One element of verifyInfo. Its four strings are set and read independently, and
             * nothing checks any link between them.
             */
            public static class VerifyInfoBean implements Serializable {

                private String id_name;
                private String verifi_img;
                private String id_num;
                private String verifi_name;

                public String getId_name() {
                    return id_name;
                }

                public void setId_name(String id_name) {
                    this.id_name = id_name;
                }

                public String getVerifi_img() {
                    return verifi_img;
                }

                public void setVerifi_img(String verifi_img) {
                    this.verifi_img = verifi_img;
                }

                public String getId_num() {
                    return id_num;
                }

                public void setId_num(String id_num) {
                    this.id_num = id_num;
                }

                public String getVerifi_name() {
                    return verifi_name;
                }

                public void setVerifi_name(String verifi_name) {
                    this.verifi_name = verifi_name;
                }
            }
        }

        /**
         * One entry of serverTag, a pair of strings. The two values stay paired only because they
         * are held in the same object.
         */
        public static class ServerTagBean implements Serializable {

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
    }
}
