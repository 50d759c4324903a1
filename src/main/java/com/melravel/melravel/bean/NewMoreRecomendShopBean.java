/*
 * Holds a response whose data is a list of shop records, each with its own list of PetListBean
 * items, so there are two levels of lists to walk. All values are strings or lists and pass
 * through the setters and getters unchanged.
 */
package com.melravel.melravel.bean;

import java.util.List;

public class NewMoreRecomendShopBean {

    private String code;
    private String msg;
    /**
     * Null until setData is called, so code that walks the shops should check it before the outer
     * loop.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One shop record. Visiting every item means looping over data and then over each record's
     * petList, which is null if it was never set.
     */
    public static class DataBean {

        private String SDSIID;
        private String SDName;
        private String SDLden;
        private String SDAddr;
        private String SDCove;
        private List<PetListBean> petList;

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

        public String getSDLden() {
            return SDLden;
        }

        public void setSDLden(String SDLden) {
            this.SDLden = SDLden;
        }

        public String getSDAddr() {
            return SDAddr;
        }

        public void setSDAddr(String SDAddr) {
            this.SDAddr = SDAddr;
        }

        public String getSDCove() {
            return SDCove;
        }

        public void setSDCove(String SDCove) {
            this.SDCove = SDCove;
        }

        public List<PetListBean> getPetList() {
            return petList;
        }

        /**
         * Keeps the caller's list object, so later changes to that list show through getPetList.
         */
        public void setPetList(List<PetListBean> petList) {
            this.petList = petList;
        }

        /**
         * One item under a shop. media_type is a String, so the value 1 named in the comment below
         * matches only "1"; null or any other text is a different case.
         */
        public static class PetListBean {
            /**
             * media_type : 1	默认是图片
             */

            private String PDAuID;
            private String PDTitl;
            private String PDCove;
            private String PDSePr;
            private String media_type;

            public String getPDAuID() {
                return PDAuID;
            }

            public void setPDAuID(String PDAuID) {
                this.PDAuID = PDAuID;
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

            public String getPDSePr() {
                return PDSePr;
            }

            public void setPDSePr(String PDSePr) {
                this.PDSePr = PDSePr;
            }

            public String getMedia_type() {
                return media_type;
            }

            public void setMedia_type(String media_type) {
                this.media_type = media_type;
            }
        }
    }
}
