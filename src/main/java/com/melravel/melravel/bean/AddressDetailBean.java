/*
 * Holds one address reply: a string code and a single DataBean with UAAdNa, UAPhon, UALoca and
 * UAAddr, all strings.
 */
package com.melravel.melravel.bean;

/**
 * One delivery address, for editing.
 */
public class AddressDetailBean {

    private String code;
    /**
     * Null until set; callers check it before reading the address fields.
     */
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

    /**
     * Unlike AddressBean.DataBean it has UALoca and lacks UAAuID and UADefa, so the two types
     * cannot stand in for each other.
     */
    public static class DataBean {

        private String UAAdNa;
        private String UAPhon;
        private String UALoca;
        private String UAAddr;

        public String getUAAdNa() {
            return UAAdNa;
        }

        public void setUAAdNa(String UAAdNa) {
            this.UAAdNa = UAAdNa;
        }

        public String getUAPhon() {
            return UAPhon;
        }

        public void setUAPhon(String UAPhon) {
            this.UAPhon = UAPhon;
        }

        public String getUALoca() {
            return UALoca;
        }

        public void setUALoca(String UALoca) {
            this.UALoca = UALoca;
        }

        public String getUAAddr() {
            return UAAddr;
        }

        public void setUAAddr(String UAAddr) {
            this.UAAddr = UAAddr;
        }
    }
}
