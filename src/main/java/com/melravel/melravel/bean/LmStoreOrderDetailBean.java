/*
 * Holds one response whose DataBean describes a single record through a flat set of String fields
 * plus four nested objects: ServiceInfoBean, UserInfoBean, GoodsInfoBean and DistInfoBean. Each
 * nested object is reached through its getter and is null until its setter is called, so callers
 * must check each one before reading its fields. The file holds no logic; values are stored and
 * returned exactly as given.
 */
package com.melravel.melravel.bean;

public class LmStoreOrderDetailBean {

    private String code;
    /**
     * data stays null until setData is called.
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
     * All eighteen scalar fields here are Strings, so checks such as testing ODStat must use
     * equals, not ==. For example, "1" == new String("1") is false while "1".equals(new
     * String("1")) is true.
     */
    public static class DataBean {

        private String ODOrNu;
        private String ODUDID;
        /**
         * Comparing with the literal first, as in "1".equals(getODStat()), gives false for a null
         * status instead of throwing NullPointerException.
         */
        private String ODStat;
        private String ODDiSt;
        private String ODReAm;
        private String ODReFr;
        private String ODName;
        private String ODPhon;
        private String ODAddr;
        private String ODAcTi;
        private String ODOrTi;
        private String ODPaTi;
        private String ODDeTi;
        private String ODOkTi;
        private String ODCaTi;
        /**
         * service_state and service_info.state are separate fields. Setting one does not update
         * the other, so they can disagree.
         */
        private String service_state;
        private String service_id;
        /**
         * service_info stays null until setService_info is called; the same holds for user_info,
         * goods_info and dist_info.
         */
        private ServiceInfoBean service_info;
        private UserInfoBean user_info;
        private GoodsInfoBean goods_info;
        private DistInfoBean dist_info;
        /**
         * dist_type is a String here but an int in HuoSinglePetDetailBean.DataBean.DistTypeBean,
         * so a value moved between them needs conversion: Integer.parseInt("2") gives 2.
         */
        private String dist_type;

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
        }

        /**
         * Bean introspection keeps ODOrNu as the property name because its first two letters are
         * upper case.
         */
        public String getODOrNu() {
            return ODOrNu;
        }

        public void setODOrNu(String ODOrNu) {
            this.ODOrNu = ODOrNu;
        }

        public String getODUDID() {
            return ODUDID;
        }

        public void setODUDID(String ODUDID) {
            this.ODUDID = ODUDID;
        }

        public String getODStat() {
            return ODStat;
        }

        public void setODStat(String ODStat) {
            this.ODStat = ODStat;
        }

        public String getODDiSt() {
            return ODDiSt;
        }

        public void setODDiSt(String ODDiSt) {
            this.ODDiSt = ODDiSt;
        }

        public String getODReAm() {
            return ODReAm;
        }

        public void setODReAm(String ODReAm) {
            this.ODReAm = ODReAm;
        }

        public String getODReFr() {
            return ODReFr;
        }

        public void setODReFr(String ODReFr) {
            this.ODReFr = ODReFr;
        }

        public String getODName() {
            return ODName;
        }

        public void setODName(String ODName) {
            this.ODName = ODName;
        }

        public String getODPhon() {
            return ODPhon;
        }

        public void setODPhon(String ODPhon) {
            this.ODPhon = ODPhon;
        }

        public String getODAddr() {
            return ODAddr;
        }

        public void setODAddr(String ODAddr) {
            this.ODAddr = ODAddr;
        }

        public String getODAcTi() {
            return ODAcTi;
        }

        public void setODAcTi(String ODAcTi) {
            this.ODAcTi = ODAcTi;
        }

        public String getODOrTi() {
            return ODOrTi;
        }

        public void setODOrTi(String ODOrTi) {
            this.ODOrTi = ODOrTi;
        }

        public String getODPaTi() {
            return ODPaTi;
        }

        public void setODPaTi(String ODPaTi) {
            this.ODPaTi = ODPaTi;
        }

        public String getODDeTi() {
            return ODDeTi;
        }

        public void setODDeTi(String ODDeTi) {
            this.ODDeTi = ODDeTi;
        }

        public String getODOkTi() {
            return ODOkTi;
        }

        public void setODOkTi(String ODOkTi) {
            this.ODOkTi = ODOkTi;
        }

        public String getODCaTi() {
            return ODCaTi;
        }

        public void setODCaTi(String ODCaTi) {
            this.ODCaTi = ODCaTi;
        }

        public String getService_state() {
            return service_state;
        }

        public void setService_state(String service_state) {
            this.service_state = service_state;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        /**
         * Returns the nested object itself, so changes made through it are seen by everything
         * holding this DataBean.
         */
        public ServiceInfoBean getService_info() {
            return service_info;
        }

        public void setService_info(ServiceInfoBean service_info) {
            this.service_info = service_info;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public DistInfoBean getDist_info() {
            return dist_info;
        }

        public void setDist_info(DistInfoBean dist_info) {
            this.dist_info = dist_info;
        }

        /**
         * Every field here is a String with no parsing or validation, so times and deal_time keep
         * whatever format the setter received.
         */
        public static class ServiceInfoBean {

            private String state;
            private String times;
            private String reason;
            private String deal_time;
            private String deal_result;

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getDeal_time() {
                return deal_time;
            }

            public void setDeal_time(String deal_time) {
                this.deal_time = deal_time;
            }

            public String getDeal_result() {
                return deal_result;
            }

            public void setDeal_result(String deal_result) {
                this.deal_result = deal_result;
            }
        }

        /**
         * These fields are kept apart from ODName and ODPhon in DataBean. Nothing copies between
         * them, so user_info.phone and ODPhon can hold different values.
         */
        public static class UserInfoBean {

            private String phone;
            private String avatar;
            private String nickname;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        /**
         * ODTitl, ODImag and ODPric live only in this nested object, not in DataBean. Reading them
         * goes through getGoods_info() first, which returns null until set.
         */
        public static class GoodsInfoBean {

            private String ODTitl;
            private String ODImag;
            private String ODPric;

            public String getODTitl() {
                return ODTitl;
            }

            public void setODTitl(String ODTitl) {
                this.ODTitl = ODTitl;
            }

            public String getODImag() {
                return ODImag;
            }

            public void setODImag(String ODImag) {
                this.ODImag = ODImag;
            }

            public String getODPric() {
                return ODPric;
            }

            public void setODPric(String ODPric) {
                this.ODPric = ODPric;
            }
        }

        /**
         * All five log_* fields are Strings set one at a time. Nothing ensures that log_key and
         * log_value, or log_conname and log_conphone, are filled together.
         */
        public static class DistInfoBean {

            private String log_key;
            private String log_value;
            private String log_conname;
            private String log_conphone;
            private String log_type;

            public String getLog_key() {
                return log_key;
            }

            public void setLog_key(String log_key) {
                this.log_key = log_key;
            }

            public String getLog_value() {
                return log_value;
            }

            public void setLog_value(String log_value) {
                this.log_value = log_value;
            }

            public String getLog_conname() {
                return log_conname;
            }

            public void setLog_conname(String log_conname) {
                this.log_conname = log_conname;
            }

            public String getLog_conphone() {
                return log_conphone;
            }

            public void setLog_conphone(String log_conphone) {
                this.log_conphone = log_conphone;
            }

            public String getLog_type() {
                return log_type;
            }

            public void setLog_type(String log_type) {
                this.log_type = log_type;
            }
        }
    }
}
