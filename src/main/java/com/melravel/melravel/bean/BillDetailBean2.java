/*
 * Flat holder of nine String values with plain getters and setters; every value is null until set,
 * and nothing is validated or converted.
 */
package com.melravel.melravel.bean;

public class BillDetailBean2 {

    private String tag;
    private String data;
    private String ODOrNu;
    /**
     * BillDetailBean has fee_time at this point instead; the order fields around it keep the same
     * names in both classes.
     */
    private String ODOkTi;
    private String bill_time;
    private String bill_money;
    private String ODTitl;
    private String ODImag;
    /**
     * all is a String like the rest of the fields, and getAll and setAll only read and write it.
     */
    private String all;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getODOrNu() {
        return ODOrNu;
    }

    public void setODOrNu(String ODOrNu) {
        this.ODOrNu = ODOrNu;
    }

    public String getODOkTi() {
        return ODOkTi;
    }

    public void setODOkTi(String ODOkTi) {
        this.ODOkTi = ODOkTi;
    }

    public String getBill_time() {
        return bill_time;
    }

    public void setBill_time(String bill_time) {
        this.bill_time = bill_time;
    }

    public String getBill_money() {
        return bill_money;
    }

    public void setBill_money(String bill_money) {
        this.bill_money = bill_money;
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

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }
}
