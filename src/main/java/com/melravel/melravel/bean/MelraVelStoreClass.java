/*
 * Holds a nested result: a msg and code string pair plus a list of DataBean groups, each with four
 * string fields and its own list of PCData entries. Every level implements Serializable, so an
 * instance can go through Java object serialization as long as the lists it holds are serializable
 * too. Each method only reads or replaces one field. Callers reach the entries by walking data,
 * then each group's PCList, checking each list for null first because none is set by default.
 */
package com.melravel.melravel.bean;

import java.io.Serializable;
import java.util.List;

public class MelraVelStoreClass implements Serializable {

    private String msg;
    private String code;
    /**
     * Null until setData is called; getData hands back this same list object, so adding or
     * removing through it changes this bean.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created without an instance of the outer class.
     */
    public static class DataBean implements Serializable{

        private String PCAuID;
        private String PCFaID;
        private String PCCnNa;
        private String PCAvat;
        /**
         * Entries of this group; like data above, it is stored and returned by reference, with no
         * copy and no null check.
         */
        private List<PCData> PCList;

        public String getPCAuID() {
            return PCAuID;
        }

        public void setPCAuID(String PCAuID) {
            this.PCAuID = PCAuID;
        }

        public String getPCFaID() {
            return PCFaID;
        }

        public void setPCFaID(String PCFaID) {
            this.PCFaID = PCFaID;
        }

        public String getPCCnNa() {
            return PCCnNa;
        }

        public void setPCCnNa(String PCCnNa) {
            this.PCCnNa = PCCnNa;
        }

        public String getPCAvat() {
            return PCAvat;
        }

        public void setPCAvat(String PCAvat) {
            this.PCAvat = PCAvat;
        }

        public List<PCData> getPCList() {
            return PCList;
        }

        public void setPCList(List<PCData> PCList) {
            this.PCList = PCList;
        }

        /**
         * Non-static inner class: every PCData keeps a hidden reference to the DataBean that
         * created it. Code outside DataBean must therefore write group.new PCData(), and
         * serializing a PCData also serializes that enclosing group.
         */
        public class PCData implements Serializable{

            /**
             * These fields reuse the names of the enclosing DataBean's fields but are separate per
             * entry, and nothing keeps the two levels in step.
             */
            private String PCAuID;
            private String PCFaID;
            private String PCCnNa;
            private String PCClic;
            /**
             * Declared as Object, so it accepts a value of any type, null included. Callers of
             * getPCSort must check the runtime type before casting, since a wrong cast throws
             * ClassCastException.
             */
            private Object PCSort;
            private String PCAvat;
            private String PCEnNa;
            private String PCLett;
            private String PCArea;
            private String PCShap;

            public String getPCAuID() {
                return PCAuID;
            }

            public void setPCAuID(String PCAuID) {
                this.PCAuID = PCAuID;
            }

            public String getPCFaID() {
                return PCFaID;
            }

            public void setPCFaID(String PCFaID) {
                this.PCFaID = PCFaID;
            }

            public String getPCCnNa() {
                return PCCnNa;
            }

            public void setPCCnNa(String PCCnNa) {
                this.PCCnNa = PCCnNa;
            }

            public String getPCClic() {
                return PCClic;
            }

            public void setPCClic(String PCClic) {
                this.PCClic = PCClic;
            }

            public Object getPCSort() {
                return PCSort;
            }

            public void setPCSort(Object PCSort) {
                this.PCSort = PCSort;
            }

            public String getPCAvat() {
                return PCAvat;
            }

            public void setPCAvat(String PCAvat) {
                this.PCAvat = PCAvat;
            }

            public String getPCEnNa() {
                return PCEnNa;
            }

            public void setPCEnNa(String PCEnNa) {
                this.PCEnNa = PCEnNa;
            }

            public String getPCLett() {
                return PCLett;
            }

            public void setPCLett(String PCLett) {
                this.PCLett = PCLett;
            }

            public String getPCArea() {
                return PCArea;
            }

            public void setPCArea(String PCArea) {
                this.PCArea = PCArea;
            }

            public String getPCShap() {
                return PCShap;
            }

            public void setPCShap(String PCShap) {
                this.PCShap = PCShap;
            }
        }
    }
}
