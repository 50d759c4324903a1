/*
 * Flat holder of eight String values with matching getters and setters and no checks; unlike the
 * list-based beans, its data field is a single String.
 */
package com.melravel.melravel.bean;

public class BillDetailBean {

    /**
     * tag, data, ODOrNu, bill_time and bill_money also appear in BillDetailBean2, which has
     * ODOkTi, ODTitl, ODImag and all where this class has fee_time, SDIcon and SDName.
     */
    private String tag;
    private String data;
    private String ODOrNu;
    private String fee_time;
    private String bill_time;
    private String bill_money;
    private String SDIcon;
    private String SDName;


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

    public String getFee_time() {
        return fee_time;
    }

    public void setFee_time(String fee_time) {
        this.fee_time = fee_time;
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

    public String getSDIcon() {
        return SDIcon;
    }

    public void setSDIcon(String SDIcon) {
        this.SDIcon = SDIcon;
    }

    public String getSDName() {
        return SDName;
    }

    public void setSDName(String SDName) {
        this.SDName = SDName;
    }

}
