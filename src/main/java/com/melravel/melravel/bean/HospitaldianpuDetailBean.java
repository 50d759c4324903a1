/*
 * Holds a code string, a msg string and one DataBean whose seventeen fields mix eleven Strings,
 * one int, one nested SDBuHoBean and four lists. Two of the lists hold nested types. SDComm holds
 * SDCommBean entries, and SDList holds SDListBean1 groups, each carrying its own SDList of
 * SDListBean items. Reaching an innermost item therefore walks getData(), getSDList(), a group,
 * and that group's getSDList(). Every accessor stores or returns a reference or value unchanged,
 * so unset references read as null and the int reads as 0.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class HospitaldianpuDetailBean {

    /**
     * The code is kept as a String, so compare it with equals(), not ==.
     */
    private String code;
    /**
     * data stays null until setData is called. Any getData().getX() chain needs a null check
     * first.
     */
    private DataBean data;
    private String msg;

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
     * The class is static, so it can be built without an outer HospitaldianpuDetailBean. Each
     * nested class inside it is static as well.
     */
    public static class DataBean {

        private String SDSDID;
        private String SDName;
        private String SDSePh;
        private String SDLaLo;
        private String SDAddr;
        /**
         * This is a single nested object, not a list. Reading getSDBuHo().getSDWoTi() throws
         * NullPointerException when it was never set.
         */
        private SDBuHoBean SDBuHo;
        private String SDLden;
        private String SDMarg;
        /**
         * SDCoNu is the only primitive here. Left unset it reads 0, which looks the same as an
         * explicit 0.
         */
        private int SDCoNu;
        /**
         * Here SDCove is a List<String>, whereas GiveGiftInfoBean.DataBean declares a field of the
         * same name as a single String.
         */
        private List<String> SDCove;
        private List<String> SDPrSe;
        /**
         * The same name SDList is used at two levels, with different element types. Here it holds
         * List<SDListBean1>; inside each SDListBean1 it holds List<SDListBean>. To read the first
         * inner item's SDName: data.getSDList().get(0).getSDList().get(0).getSDName().
         */
        private List<SDListBean1> SDList;
        private List<SDCommBean> SDComm;
        /**
         * SDStar is text. Arithmetic or comparison on it needs parsing and a null check.
         */
        private String SDStar;
        private String user_id;
        private String phone;
        private String nickname;

        public String getSDSDID() {
            return SDSDID;
        }

        public void setSDSDID(String SDSDID) {
            this.SDSDID = SDSDID;
        }

        public String getSDName() {
            return SDName;
        }

        public void setSDName(String SDName) {
            this.SDName = SDName;
        }

        public String getSDSePh() {
            return SDSePh;
        }

        public void setSDSePh(String SDSePh) {
            this.SDSePh = SDSePh;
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

        public SDBuHoBean getSDBuHo() {
            return SDBuHo;
        }

        public void setSDBuHo(SDBuHoBean SDBuHo) {
            this.SDBuHo = SDBuHo;
        }

        public String getSDLden() {
            return SDLden;
        }

        public void setSDLden(String SDLden) {
            this.SDLden = SDLden;
        }

        public String getSDMarg() {
            return SDMarg;
        }

        public void setSDMarg(String SDMarg) {
            this.SDMarg = SDMarg;
        }

        /**
         * This returns the primitive directly, so there is no null case to handle, unlike the
         * String getters here.
         */
        public int getSDCoNu() {
            return SDCoNu;
        }

        public void setSDCoNu(int SDCoNu) {
            this.SDCoNu = SDCoNu;
        }

        public List<String> getSDCove() {
            return SDCove;
        }

        public void setSDCove(List<String> SDCove) {
            this.SDCove = SDCove;
        }

        public List<String> getSDPrSe() {
            return SDPrSe;
        }

        public void setSDPrSe(List<String> SDPrSe) {
            this.SDPrSe = SDPrSe;
        }

        /**
         * The stored list is returned as is, not copied; callers that modify it modify this bean.
         */
        public List<SDListBean1> getSDList() {
            return SDList;
        }

        public void setSDList(List<SDListBean1> SDList) {
            this.SDList = SDList;
        }

        public List<SDCommBean> getSDComm() {
            return SDComm;
        }

        public void setSDComm(List<SDCommBean> SDComm) {
            this.SDComm = SDComm;
        }

        public String getSDStar() {
            return SDStar;
        }

        public void setSDStar(String SDStar) {
            this.SDStar = SDStar;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Its nine fields have the same names and types as
         * HospitaldianpuServerDetailBean.DataBean.SDCommBean. The two are distinct classes, so
         * neither is assignable to the other, and a field added to one does not appear in the
         * other.
         */
        public static class SDCommBean {

            private String FWAuID;
            private String FWFSID;
            private String FWCont;
            private String FWCrTi;
            private String FWStar;
            private String FWUDID;
            private String UDName;
            private String UDAvat;
            /**
             * Unlike PDCommBean's List<?>, these elements are typed String and need no cast.
             */
            private List<String> FWImag;

            public String getFWAuID() {
                return FWAuID;
            }

            public void setFWAuID(String FWAuID) {
                this.FWAuID = FWAuID;
            }

            public String getFWFSID() {
                return FWFSID;
            }

            public void setFWFSID(String FWFSID) {
                this.FWFSID = FWFSID;
            }

            public String getFWCont() {
                return FWCont;
            }

            public void setFWCont(String FWCont) {
                this.FWCont = FWCont;
            }

            public String getFWCrTi() {
                return FWCrTi;
            }

            public void setFWCrTi(String FWCrTi) {
                this.FWCrTi = FWCrTi;
            }

            public String getFWStar() {
                return FWStar;
            }

            public void setFWStar(String FWStar) {
                this.FWStar = FWStar;
            }

            public String getFWUDID() {
                return FWUDID;
            }

            public void setFWUDID(String FWUDID) {
                this.FWUDID = FWUDID;
            }

            public String getUDName() {
                return UDName;
            }

            public void setUDName(String UDName) {
                this.UDName = UDName;
            }

            public String getUDAvat() {
                return UDAvat;
            }

            public void setUDAvat(String UDAvat) {
                this.UDAvat = UDAvat;
            }

            public List<String> getFWImag() {
                return FWImag;
            }

            public void setFWImag(List<String> FWImag) {
                this.FWImag = FWImag;
            }
        }

        /**
         * A group carries three String fields and its own list of items. A group whose inner
         * SDList was never set returns null from getSDList.
         */
        public static class SDListBean1 {

            private String SDColo;
            private String SDCnNa;
            private String SDIcon;
            private List<SDListBean> SDList;

            public String getSDColo() {
                return SDColo;
            }

            public void setSDColo(String SDColo) {
                this.SDColo = SDColo;
            }

            public String getSDCnNa() {
                return SDCnNa;
            }

            public void setSDCnNa(String SDCnNa) {
                this.SDCnNa = SDCnNa;
            }

            public String getSDIcon() {
                return SDIcon;
            }

            public void setSDIcon(String SDIcon) {
                this.SDIcon = SDIcon;
            }

            public List<SDListBean> getSDList() {
                return SDList;
            }

            public void setSDList(List<SDListBean> SDList) {
                this.SDList = SDList;
            }

            /**
             * This is the innermost item type. All ten fields are Strings, including show and
             * color, so flags or colours arrive as unparsed text.
             */
            public static class SDListBean {

                private String SDAuID;
                private String SDName;
                private String SDIcon;
                private String SDPlPr;
                private String SDShPr;
                private String SDType;
                /**
                 * cn_name is a field of this item only. It is separate from
                 * HighPetBean.DataBean.cn_name.
                 */
                private String cn_name;
                private String avat;
                private String show;
                private String color;

                public String getSDAuID() {
                    return SDAuID;
                }

                public void setSDAuID(String SDAuID) {
                    this.SDAuID = SDAuID;
                }

                public String getSDName() {
                    return SDName;
                }

                public void setSDName(String SDName) {
                    this.SDName = SDName;
                }

                public String getSDIcon() {
                    return SDIcon;
                }

                public void setSDIcon(String SDIcon) {
                    this.SDIcon = SDIcon;
                }

                public String getSDPlPr() {
                    return SDPlPr;
                }

                public void setSDPlPr(String SDPlPr) {
                    this.SDPlPr = SDPlPr;
                }

                public String getSDShPr() {
                    return SDShPr;
                }

                public void setSDShPr(String SDShPr) {
                    this.SDShPr = SDShPr;
                }

                public String getSDType() {
                    return SDType;
                }

                public void setSDType(String SDType) {
                    this.SDType = SDType;
                }

                public String getCn_name() {
                    return cn_name;
                }

                public void setCn_name(String cn_name) {
                    this.cn_name = cn_name;
                }

                public String getAvat() {
                    return avat;
                }

                public void setAvat(String avat) {
                    this.avat = avat;
                }

                public String getShow() {
                    return show;
                }

                public void setShow(String show) {
                    this.show = show;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }
            }
        }

        /**
         * This holds just two String fields, reached through DataBean.getSDBuHo.
         */
        public static class SDBuHoBean {

            private String SDWoTi;
            private String SDWoDa;

            public String getSDWoTi() {
                return SDWoTi;
            }

            public void setSDWoTi(String SDWoTi) {
                this.SDWoTi = SDWoTi;
            }

            public String getSDWoDa() {
                return SDWoDa;
            }

            public void setSDWoDa(String SDWoDa) {
                this.SDWoDa = SDWoDa;
            }
        }
    }
}
