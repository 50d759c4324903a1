/*
 * Holds a detail response: code and msg strings plus one DataBean whose fields describe a single
 * record. That DataBean in turn holds a ServiceInfoBean and an ExpressInfoBean. Every field has a
 * plain getter and setter with no checks, so values leave exactly as stored and stay null until
 * set. Several fields are typed Object rather than String, so they keep whatever runtime type was
 * put in them, and callers must test or convert before use.
 */
package com.melravel.melravel.bean;

/**
 * Top-level wrapper. Unlike the list-based responses in this package, data here is a single
 * DataBean.
 */
public class MyorderDetailBean {

    private String code;
    /**
     * Null until setData runs, so a chain such as getData().getODStat() needs a null check on
     * getData() first.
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
     * One record's details. Most fields are String. ODTrNo, ODChCo, ODInTi, ODMess, ODReTi,
     * edit_ormon, pay_type and refund_time are Object, and expressInfo and service_info are nested
     * beans. No field is derived from another, and nothing keeps related fields consistent with
     * one another.
     */
    public static class DataBean {

        private String ODOrNo;
        private String ODOrNu;
        private String ODUDID;
        private String ODSDID;
        private String ODStat;
        private String ODDiSt;
        private String ODPaSt;
        private String ODPaTy;
        /**
         * Typed Object, so it can hold a String, a number, a map or null. A caller that casts
         * getODTrNo() to String gets a ClassCastException if any other type was stored, so test
         * with instanceof first.
         */
        private Object ODTrNo;
        /**
         * ODAmou through ODReFr are Strings. Summing or comparing them needs parsing, because
         * string comparison is not numeric: "10".compareTo("9") is negative since '1' sorts before
         * '9'.
         */
        private String ODAmou;
        private String ODProm;
        private String ODPaAm;
        private String ODReAm;
        private String ODPaFr;
        private String ODReFr;
        private String ODPoin;
        private String ODExps;
        private Object ODChCo;
        private String ODName;
        private String ODPhon;
        private String ODAddr;
        private Object ODInTi;
        private String ODInvo;
        private Object ODMess;
        private String ODAcTi;
        /**
         * ODOrTi through ODCaTi are plain Strings. This class applies no format to them and no
         * order between them.
         */
        private String ODOrTi;
        private String ODPaTi;
        private String ODDeTi;
        private String ODOkTi;
        private String ODCaTi;
        private String ODIfDe;
        private String ODRemi;
        private String ODReCo;
        private Object ODReTi;
        /**
         * From here on, snake_case names mix with the OD-prefixed ones. Accessors keep the
         * underscores, as in getDist_type, so lookups by accessor name must use the exact
         * spelling.
         */
        private String dist_type;
        private Object edit_ormon;
        /**
         * pay_type is an Object while ODPaTy above is a String. The two are separate fields, and
         * setting one leaves the other untouched.
         */
        private Object pay_type;
        private Object refund_time;
        private String ODPDID;
        private String ODTitl;
        private String ODImag;
        private String ODPric;
        private String seller_phone;
        private String neg_reason;
        /**
         * neg_state, service_state, is_comment and the other flag-like fields are Strings. Write a
         * check as constant.equals(getNeg_state()), which is false on null, rather than
         * getNeg_state().equals(constant), which throws NullPointerException when the field is
         * unset.
         */
        private String neg_state;
        private String user_id;
        private String involve_time;
        private String is_comment;
        private String pet_birthday;
        private String pet_sex;
        private String service_state;
        private String service_id;
        private String seller_avatar;
        private String seller_nickname;
        private String apply_service_time;
        /**
         * Both nested beans stay null until their setters run, so check getExpressInfo() and
         * getService_info() before reading their fields.
         */
        private ExpressInfoBean expressInfo;
        private ServiceInfoBean service_info;

        /**
         * The accessors follow a different order from the field declarations. That order carries
         * no meaning; each field has exactly one getter and one setter of the same type.
         */
        public String getPet_sex() {
            return pet_sex;
        }

        public void setPet_sex(String pet_sex) {
            this.pet_sex = pet_sex;
        }

        public String getPet_birthday() {
            return pet_birthday;
        }

        public void setPet_birthday(String pet_birthday) {
            this.pet_birthday = pet_birthday;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getInvolve_time() {
            return involve_time;
        }

        public void setInvolve_time(String involve_time) {
            this.involve_time = involve_time;
        }

        public String getApply_service_time() {
            return apply_service_time;
        }

        public void setApply_service_time(String apply_service_time) {
            this.apply_service_time = apply_service_time;
        }

        public ServiceInfoBean getService_info() {
            return service_info;
        }

        public void setService_info(ServiceInfoBean service_info) {
            this.service_info = service_info;
        }

        public String getODOrNo() {
            return ODOrNo;
        }

        public void setODOrNo(String ODOrNo) {
            this.ODOrNo = ODOrNo;
        }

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

        public String getODSDID() {
            return ODSDID;
        }

        public void setODSDID(String ODSDID) {
            this.ODSDID = ODSDID;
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

        public String getODPaSt() {
            return ODPaSt;
        }

        public void setODPaSt(String ODPaSt) {
            this.ODPaSt = ODPaSt;
        }

        public String getODPaTy() {
            return ODPaTy;
        }

        public void setODPaTy(String ODPaTy) {
            this.ODPaTy = ODPaTy;
        }

        /**
         * Returns the stored Object unchanged, with no conversion to String; the caller must check
         * its runtime type.
         */
        public Object getODTrNo() {
            return ODTrNo;
        }

        public void setODTrNo(Object ODTrNo) {
            this.ODTrNo = ODTrNo;
        }

        public String getODAmou() {
            return ODAmou;
        }

        public void setODAmou(String ODAmou) {
            this.ODAmou = ODAmou;
        }

        public String getODProm() {
            return ODProm;
        }

        public void setODProm(String ODProm) {
            this.ODProm = ODProm;
        }

        public String getODPaAm() {
            return ODPaAm;
        }

        public void setODPaAm(String ODPaAm) {
            this.ODPaAm = ODPaAm;
        }

        public String getODReAm() {
            return ODReAm;
        }

        public void setODReAm(String ODReAm) {
            this.ODReAm = ODReAm;
        }

        public String getODPaFr() {
            return ODPaFr;
        }

        public void setODPaFr(String ODPaFr) {
            this.ODPaFr = ODPaFr;
        }

        public String getODReFr() {
            return ODReFr;
        }

        public void setODReFr(String ODReFr) {
            this.ODReFr = ODReFr;
        }

        public String getODPoin() {
            return ODPoin;
        }

        public void setODPoin(String ODPoin) {
            this.ODPoin = ODPoin;
        }

        public String getODExps() {
            return ODExps;
        }

        public void setODExps(String ODExps) {
            this.ODExps = ODExps;
        }

        /**
         * Object-typed like ODTrNo: the setter accepts any value, and the getter returns it with
         * its original runtime type.
         */
        public Object getODChCo() {
            return ODChCo;
        }

        public void setODChCo(Object ODChCo) {
            this.ODChCo = ODChCo;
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

        public Object getODInTi() {
            return ODInTi;
        }

        public void setODInTi(Object ODInTi) {
            this.ODInTi = ODInTi;
        }

        public String getODInvo() {
            return ODInvo;
        }

        public void setODInvo(String ODInvo) {
            this.ODInvo = ODInvo;
        }

        public Object getODMess() {
            return ODMess;
        }

        public void setODMess(Object ODMess) {
            this.ODMess = ODMess;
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

        public String getODIfDe() {
            return ODIfDe;
        }

        public void setODIfDe(String ODIfDe) {
            this.ODIfDe = ODIfDe;
        }

        public String getODRemi() {
            return ODRemi;
        }

        public void setODRemi(String ODRemi) {
            this.ODRemi = ODRemi;
        }

        public String getODReCo() {
            return ODReCo;
        }

        public void setODReCo(String ODReCo) {
            this.ODReCo = ODReCo;
        }

        public Object getODReTi() {
            return ODReTi;
        }

        public void setODReTi(Object ODReTi) {
            this.ODReTi = ODReTi;
        }

        public String getDist_type() {
            return dist_type;
        }

        public void setDist_type(String dist_type) {
            this.dist_type = dist_type;
        }

        public Object getEdit_ormon() {
            return edit_ormon;
        }

        public void setEdit_ormon(Object edit_ormon) {
            this.edit_ormon = edit_ormon;
        }

        /**
         * Object-typed, unlike the String ODPaTy. A caller reading both must handle each type
         * separately.
         */
        public Object getPay_type() {
            return pay_type;
        }

        public void setPay_type(Object pay_type) {
            this.pay_type = pay_type;
        }

        public Object getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(Object refund_time) {
            this.refund_time = refund_time;
        }

        public String getODPDID() {
            return ODPDID;
        }

        public void setODPDID(String ODPDID) {
            this.ODPDID = ODPDID;
        }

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

        public String getSeller_phone() {
            return seller_phone;
        }

        public void setSeller_phone(String seller_phone) {
            this.seller_phone = seller_phone;
        }

        public String getSeller_avatar() {
            return seller_avatar;
        }

        public void setSeller_avatar(String seller_avatar) {
            this.seller_avatar = seller_avatar;
        }

        public String getSeller_nickname() {
            return seller_nickname;
        }

        public void setSeller_nickname(String seller_nickname) {
            this.seller_nickname = seller_nickname;
        }

        /**
         * Returns the stored nested object itself, not a copy, so changes made through it alter
         * this DataBean's data.
         */
        public ExpressInfoBean getExpressInfo() {
            return expressInfo;
        }

        public void setExpressInfo(ExpressInfoBean expressInfo) {
            this.expressInfo = expressInfo;
        }

        public String getNeg_reason() {
            return neg_reason;
        }

        public void setNeg_reason(String neg_reason) {
            this.neg_reason = neg_reason;
        }

        public String getNeg_state() {
            return neg_state;
        }

        public void setNeg_state(String neg_state) {
            this.neg_state = neg_state;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * service_state and service_id are independent of service_info. Nothing keeps
         * service_state and service_info.state in agreement, so a caller using both must decide
         * which one to read.
         */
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
         * Nested record held in service_info: five String fields with plain accessors. Being
         * static, it can be built without an enclosing instance, as new
         * MyorderDetailBean.DataBean.ServiceInfoBean().
         */
        public static class ServiceInfoBean {

            private String state;
            /**
             * times is a single String despite the plural name. Any splitting or parsing is left
             * to the caller.
             */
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
         * Nested record held in expressInfo: five log_-prefixed String fields with plain accessors
         * and no validation, plus the nested InfoBean type declared below.
         */
        public static class ExpressInfoBean {

            private String log_type;
            private String log_key;
            private String log_value;
            private String log_conname;
            private String log_conphone;

            public String getLog_type() {
                return log_type;
            }

            public void setLog_type(String log_type) {
                this.log_type = log_type;
            }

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

            /**
             * Static nested type with two String fields. It can be created on its own as new
             * MyorderDetailBean.DataBean.ExpressInfoBean.InfoBean(), without any ExpressInfoBean
             * instance.
             */
            public static class InfoBean {

                /**
                 * These field names begin with a capital letter, and the accessor names are built
                 * from them unchanged, giving getAcceptTime and getAcceptStation.
                 */
                private String AcceptTime;
                private String AcceptStation;

                public String getAcceptTime() {
                    return AcceptTime;
                }

                public void setAcceptTime(String AcceptTime) {
                    this.AcceptTime = AcceptTime;
                }

                public String getAcceptStation() {
                    return AcceptStation;
                }

                public void setAcceptStation(String AcceptStation) {
                    this.AcceptStation = AcceptStation;
                }
            }
        }
    }
}
