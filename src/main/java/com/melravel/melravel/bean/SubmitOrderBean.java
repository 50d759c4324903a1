/*
 * Models one nested result. Beside code and msg it holds a single DataBean with one UDAddrBean, an
 * ODReAm string and a PetDat list. Each PetDatBean groups PDListBean items under a PDSDID,
 * together with SDAddr and SDName. Each item repeats SDAddr and SDName and carries a dist_type
 * list of DistTypeBean entries, each holding two ints. A caller walks getData, then getPetDat,
 * then each group's getPDList and each item's getDist_type; none of these is set by default, and
 * no method checks or copies what it stores.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class SubmitOrderBean {

    private String msg;
    /**
     * A single object rather than a list; null until setData runs.
     */
    private DataBean data;
    private String code;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class DataBean {

        /**
         * One address object per DataBean, not a list; null until setUDAddr runs.
         */
        private UDAddrBean UDAddr;
        private String ODReAm;
        /**
         * Groups are kept in the order given; nothing here merges two groups that share a PDSDID.
         */
        private List<PetDatBean> PetDat;

        public UDAddrBean getUDAddr() {
            return UDAddr;
        }

        public void setUDAddr(UDAddrBean UDAddr) {
            this.UDAddr = UDAddr;
        }

        public List<PetDatBean> getPetDat() {
            return PetDat;
        }

        public void setPetDat(List<PetDatBean> PetDat) {
            this.PetDat = PetDat;
        }

        public String getODReAm() {
            return ODReAm;
        }

        public void setODReAm(String ODReAm) {
            this.ODReAm = ODReAm;
        }

        /**
         * Static nested, like every class in this file, so each level can be built on its own.
         */
        public static class UDAddrBean {

            /**
             * All five fields are Strings stored as given; no setter checks for empty or null
             * text.
             */
            private String UAAddr;
            private String UAPhon;
            private String UAAuID;
            private String UAAdNa;
            private String UALoca;

            public String getUAAuID() {
                return UAAuID;
            }

            public void setUAAuID(String UAAuID) {
                this.UAAuID = UAAuID;
            }

            public String getUAAdNa() {
                return UAAdNa;
            }

            public void setUAAdNa(String UAAdNa) {
                this.UAAdNa = UAAdNa;
            }

            public String getUAAddr() {
                return UAAddr;
            }

            public void setUAAddr(String UAAddr) {
                this.UAAddr = UAAddr;
            }

            public String getUALoca() {
                return UALoca;
            }

            public void setUALoca(String UALoca) {
                this.UALoca = UALoca;
            }

            public String getUAPhon() {
                return UAPhon;
            }

            public void setUAPhon(String UAPhon) {
                this.UAPhon = UAPhon;
            }
        }

        public static class PetDatBean {

            /**
             * SDAddr and SDName here and the same-named fields on each PDListBean are separate
             * values; changing one level does not update the other.
             */
            private String SDAddr;
            private String SDName;
            private String PDSDID;
            /**
             * Null until setPDList runs; returned by reference, so items added through the getter
             * join this group.
             */
            private List<PDListBean> PDList;

            public String getPDSDID() {
                return PDSDID;
            }

            public void setPDSDID(String PDSDID) {
                this.PDSDID = PDSDID;
            }

            public String getSDAddr() {
                return SDAddr;
            }

            public void setSDAddr(String SDAddr) {
                this.SDAddr = SDAddr;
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

            public static class PDListBean {

                private String SDCove;
                private String PDSePr;
                private String PDStor;
                private String PDTitl;
                private String SDAddr;
                private String PDAuID;
                private String PDPDID;
                private String SDName;
                private String PDType;
                private String PDCove;
                private String PDWeig;
                private String PDInte;
                private String SDUDID;
                private String PDSeID;
                /**
                 * Like PDSePr and PDStor, a String, so arithmetic needs parsing:
                 * Integer.parseInt("2") gives 2, but an empty string throws NumberFormatException.
                 */
                private String UDQuan;
                private String PDSpec;
                /**
                 * The field name dist_type is reused inside DistTypeBean for an int, so
                 * getDist_type returns a List here but an int one level down.
                 */
                private List<DistTypeBean> dist_type;

                public String getSDCove() {
                    return SDCove;
                }

                public void setSDCove(String SDCove) {
                    this.SDCove = SDCove;
                }

                public String getPDSePr() {
                    return PDSePr;
                }

                public void setPDSePr(String PDSePr) {
                    this.PDSePr = PDSePr;
                }

                public String getPDStor() {
                    return PDStor;
                }

                public void setPDStor(String PDStor) {
                    this.PDStor = PDStor;
                }

                public String getPDTitl() {
                    return PDTitl;
                }

                public void setPDTitl(String PDTitl) {
                    this.PDTitl = PDTitl;
                }

                public String getSDAddr() {
                    return SDAddr;
                }

                public void setSDAddr(String SDAddr) {
                    this.SDAddr = SDAddr;
                }

                public String getPDAuID() {
                    return PDAuID;
                }

                public void setPDAuID(String PDAuID) {
                    this.PDAuID = PDAuID;
                }

                public String getPDPDID() {
                    return PDPDID;
                }

                public void setPDPDID(String PDPDID) {
                    this.PDPDID = PDPDID;
                }

                public String getSDName() {
                    return SDName;
                }

                public void setSDName(String SDName) {
                    this.SDName = SDName;
                }

                public String getPDType() {
                    return PDType;
                }

                public void setPDType(String PDType) {
                    this.PDType = PDType;
                }

                public String getPDCove() {
                    return PDCove;
                }

                public void setPDCove(String PDCove) {
                    this.PDCove = PDCove;
                }

                public String getPDWeig() {
                    return PDWeig;
                }

                public void setPDWeig(String PDWeig) {
                    this.PDWeig = PDWeig;
                }

                public String getPDInte() {
                    return PDInte;
                }

                public void setPDInte(String PDInte) {
                    this.PDInte = PDInte;
                }

                public String getSDUDID() {
                    return SDUDID;
                }

                public void setSDUDID(String SDUDID) {
                    this.SDUDID = SDUDID;
                }

                public String getPDSeID() {
                    return PDSeID;
                }

                public void setPDSeID(String PDSeID) {
                    this.PDSeID = PDSeID;
                }

                public String getUDQuan() {
                    return UDQuan;
                }

                public void setUDQuan(String UDQuan) {
                    this.UDQuan = UDQuan;
                }

                public String getPDSpec() {
                    return PDSpec;
                }

                public void setPDSpec(String PDSpec) {
                    this.PDSpec = PDSpec;
                }

                public List<DistTypeBean> getDist_type() {
                    return dist_type;
                }

                public void setDist_type(List<DistTypeBean> dist_type) {
                    this.dist_type = dist_type;
                }

                /**
                 * Both fields are primitive ints that default to 0. An entry built with only
                 * setDist_type(1) therefore has getDist_price() equal to 0, the same as an
                 * explicit 0.
                 */
                public static class DistTypeBean {

                    private int dist_price;
                    private int dist_type;

                    public int getDist_price() {
                        return dist_price;
                    }

                    public void setDist_price(int dist_price) {
                        this.dist_price = dist_price;
                    }

                    public int getDist_type() {
                        return dist_type;
                    }

                    public void setDist_type(int dist_type) {
                        this.dist_type = dist_type;
                    }
                }
            }
        }
    }
}
