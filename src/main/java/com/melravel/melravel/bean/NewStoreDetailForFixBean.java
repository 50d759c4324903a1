/*
 * Holds a response whose data part is a single shop record. The record holds strings, two string
 * lists, one ArrayList and a nested SDBuHoBean with two more string lists. Each accessor stores or
 * returns its field as given, with no checks, copies or conversion.
 */
package com.melravel.melravel.bean;

import java.util.ArrayList;
import java.util.List;

public class NewStoreDetailForFixBean {

    /**
     * code : 错误码
     * msg : 错误描述
     */

    private String code;
    private String msg;
    /**
     * The only non-string field of the envelope. It is null until setData runs, so check it before
     * reading any shop field.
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
     * The record returned by getData. Each of its fields starts null and is never filled in by
     * this class itself.
     */
    public static class DataBean {

        private String SDSIID;
        private String SDName;
        /**
         * A String here, while NewMasterInfoBean.DataBean.ShopInfoBean declares a field of the
         * same name as Object. Copying between the two needs a runtime type check.
         */
        private String SDLaLo;
        private String SDAddr;
        private String SDPhon;
        /**
         * Null until set. Code that reads the nested lists must check both this field and each
         * list inside it.
         */
        private SDBuHoBean SDBuHo;
        private String SDBrie;
        private String SDLden;
        private String shop_type;
        private String real_name;
        private String alipay;
        /**
         * Declared as ArrayList rather than List, so setSDCove accepts only an ArrayList. Code
         * holding another List type must wrap it first, for example with new ArrayList<>(list).
         */
        private ArrayList<String> SDCove;
        /**
         * A plain List field, unlike SDCove, so it accepts any List implementation and getSDPrSe
         * returns that same object.
         */
        private List<String> SDPrSe;
        private List<String> SDTags;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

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

        public String getSDLaLo() {
            return SDLaLo;
        }

        public void setSDLaLo(String SDLaLo) {
            this.SDLaLo = SDLaLo;
        }

        public String getSDAddr() {
            return SDAddr;
        }

        public void setSDAddr(String SDAddr) {
            this.SDAddr = SDAddr;
        }

        public String getSDPhon() {
            return SDPhon;
        }

        public void setSDPhon(String SDPhon) {
            this.SDPhon = SDPhon;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public SDBuHoBean getSDBuHo() {
            return SDBuHo;
        }

        public void setSDBuHo(SDBuHoBean SDBuHo) {
            this.SDBuHo = SDBuHo;
        }

        public String getSDBrie() {
            return SDBrie;
        }

        public void setSDBrie(String SDBrie) {
            this.SDBrie = SDBrie;
        }

        public ArrayList<String> getSDCove() {
            return SDCove;
        }

        public void setSDCove(ArrayList<String> SDCove) {
            this.SDCove = SDCove;
        }

        public List<String> getSDPrSe() {
            return SDPrSe;
        }

        public void setSDPrSe(List<String> SDPrSe) {
            this.SDPrSe = SDPrSe;
        }

        public List<String> getSDTags() {
            return SDTags;
        }

        public void setSDTags(List<String> SDTags) {
            this.SDTags = SDTags;
        }

        public String getSDLden() {
            return SDLden;
        }

        public void setSDLden(String SDLden) {
            this.SDLden = SDLden;
        }

        /**
         * Nested holder of two string lists that are set separately. Nothing here links them or
         * checks their sizes, so any index-based pairing of the two must guard its own bounds.
         */
        public static class SDBuHoBean {
            private List<String> SDWoTi;
            private List<String> SDWoDa;

            public List<String> getSDWoTi() {
                return SDWoTi;
            }

            public void setSDWoTi(List<String> SDWoTi) {
                this.SDWoTi = SDWoTi;
            }

            public List<String> getSDWoDa() {
                return SDWoDa;
            }

            public void setSDWoDa(List<String> SDWoDa) {
                this.SDWoDa = SDWoDa;
            }
        }
    }
}
