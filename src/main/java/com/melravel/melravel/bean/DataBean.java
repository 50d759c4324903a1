/*
 * Holds one record of six text values as a mutable bean: each private String field has a getter
 * that returns it and a setter that replaces it, with no checks, conversions or links between the
 * fields.
 */
package com.melravel.melravel.bean;

public class DataBean {

    /**
     * Every field starts null and stays null until its setter runs, and every setter accepts null
     * as well.
     */
    private String SDIcon;
    private String SDName;
    private String fee_time;
    private String bill_money;
    private String bill_time;
    private String ODOrNu;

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

    public String getBill_money() {
        return bill_money;
    }

    public void setBill_money(String bill_money) {
        this.bill_money = bill_money;
    }

    public String getBill_time() {
        return bill_time;
    }

    public void setBill_time(String bill_time) {
        this.bill_time = bill_time;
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
