/*
 * Holds a flat set of String values for one order detail, with no nested type, no list and no code
 * or msg envelope. Each getter returns what its setter stored, or null before any set.
 */
package com.melravel.melravel.bean;

public class OrderManageDetailBean {

    private String ODOrNu;
    private String ODCrTi;
    private String ODMone;
    private String ODStat;
    private String SDIcon;
    private String SDName;
    private String tag;
    /**
     * Unlike the data fields of the other beans in this package, this one is a single String, so
     * any structured content in it has to be parsed by the caller.
     */
    private String data;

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

    public void setODOrNu(String value) {
        this.ODOrNu = value;
    }

    public String getODCrTi() {
        return ODCrTi;
    }

    public void setODCrTi(String value) {
        this.ODCrTi = value;
    }

    public String getODMone() {
        return ODMone;
    }

    public void setODMone(String value) {
        this.ODMone = value;
    }

    public String getODStat() {
        return ODStat;
    }

    public void setODStat(String value) {
        this.ODStat = value;
    }

    public String getSDIcon() {
        return SDIcon;
    }

    public void setSDIcon(String value) {
        this.SDIcon = value;
    }

    public String getSDName() {
        return SDName;
    }

    public void setSDName(String value) {
        this.SDName = value;
    }
}
