/*
 * Nested holder for grouped cart entries: a CartList holds a code, a msg and a list of DataBean
 * groups, and each group holds a list of PDListBean items. Besides their String values, both
 * nested levels carry a boolean selection flag, and DataBean also has an edit flag; all of these
 * start false. Setters store references, so a list passed in stays shared with the caller. The
 * toString methods print the top two levels field by field.
 */
package com.melravel.melravel.bean;

import java.util.ArrayList;
import java.util.List;

public class CartList {
    private String code;
    private String msg;
    /**
     * Declared as ArrayList, so setData accepts only that concrete type, unlike the List-typed
     * data in the sibling beans.
     */
    private ArrayList<DataBean> data;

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

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through each DataBean's toString, which in turn prints PDList.
        return "CartList{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * protected rather than private, so code in the same package or in a subclass can read and
         * write it without the accessor.
         */
        protected boolean isChoosed;
        private String PDSDID;
        private String SDName;
        /**
         * Starts false like isChoosed; isEdtor() and setEdtor() are its only accessors.
         */
        private boolean isEdtor;
        private List<PDListBean> PDList;


        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }

        public boolean isEdtor() {
            return isEdtor;
        }

        public void setEdtor(boolean edtor) {
            isEdtor = edtor;
        }

        public String getPDSDID() {
            return PDSDID;
        }

        /**
         * The parameter is named UDSDID, but the value is stored in PDSDID.
         */
        public void setPDSDID(String UDSDID) {
            this.PDSDID = UDSDID;
        }

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
        }


        public List<PDListBean> getPDList() {
            return PDList;
        }

        public void setPDList(List<PDListBean> PDList) {
            this.PDList = PDList;
        }

        @Override
        public String toString() {
            // The value printed under the label UDSDID is the PDSDID field. PDListBean has no
            // toString of its own, so PDList prints each item as Object's default class name and
            // hash.
            return "DataBean{" +
                    "UDSDID='" + PDSDID + '\'' +
                    ", SDName='" + SDName + '\'' +
                    ", isChoosed=" + isChoosed +
                    ", isEdtor=" + isEdtor +
                    ", PDList=" + PDList +
                    '}';
        }

        /**
         * Static nested item record. PDSDID appears here as well as on the enclosing DataBean, and
         * these are separate fields that nothing here keeps equal.
         */
        public static class PDListBean {
            private String PDPDID;
            private String PDSeID;
            private String PDAuID;
            private String PDSePr;
            private String PDWeig;
            private String PDSpec;
            private String PDStor;
            private String PDSDID;
            private String PDTitl;
            private String PDCove;
            private String SDCove;
            private String UDQuan;
            /**
             * Same protected selection flag as on DataBean; it starts false, and nothing here
             * links it to the group's flag.
             */
            protected boolean isChoosed;
            private String PDMaPr;
            /**
             * An int defaulting to 0 rather than null, so an item that is never given a position
             * reads as 0.
             */
            private int position;


            public String getPDMaPr() {
                return PDMaPr;
            }

            public void setPDMaPr(String PDMaPr) {
                this.PDMaPr = PDMaPr;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }

            public String getPDPDID() {
                return PDPDID;
            }

            public void setPDPDID(String PDPDID) {
                this.PDPDID = PDPDID;
            }

            public String getPDSeID() {
                return PDSeID;
            }

            public void setPDSeID(String PDSeID) {
                this.PDSeID = PDSeID;
            }

            public String getPDAuID() {
                return PDAuID;
            }

            public void setPDAuID(String PDAuID) {
                this.PDAuID = PDAuID;
            }

            public String getPDSePr() {
                return PDSePr;
            }

            public void setPDSePr(String PDSePr) {
                this.PDSePr = PDSePr;
            }

            public String getPDWeig() {
                return PDWeig;
            }

            public void setPDWeig(String PDWeig) {
                this.PDWeig = PDWeig;
            }

            public String getPDSpec() {
                return PDSpec;
            }

            public void setPDSpec(String PDSpec) {
                this.PDSpec = PDSpec;
            }

            public String getPDStor() {
                return PDStor;
            }

            public void setPDStor(String PDStor) {
                this.PDStor = PDStor;
            }

            public String getPDSDID() {
                return PDSDID;
            }

            public void setPDSDID(String PDSDID) {
                this.PDSDID = PDSDID;
            }

            public String getPDTitl() {
                return PDTitl;
            }

            public void setPDTitl(String PDTitl) {
                this.PDTitl = PDTitl;
            }

            public String getPDCove() {
                return PDCove;
            }

            public void setPDCove(String PDCove) {
                this.PDCove = PDCove;
            }

            public String getSDCove() {
                return SDCove;
            }

            public void setSDCove(String SDCove) {
                this.SDCove = SDCove;
            }

            public String getUDQuan() {
                return UDQuan;
            }

            public void setUDQuan(String UDQuan) {
                this.UDQuan = UDQuan;
            }
        }
    }
}
