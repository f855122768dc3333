/*
 * Holds one certificate-application agent record as thirteen string fields, each with a plain
 * getter and setter. There is no constructor, so every field starts null until it is set. The
 * payment fields, the display flag and the address are stored as text and are not interpreted
 * here.
 */
package com.quasalor.ztb.network.mapper;

/**
 * 数字证书申请 代办机构
 */

public class CAAgent {

    /**
     * The three doLock fields are separate strings, and setting one never fills or checks the
     * others.
     */
    private String doLockName;
    private String doLockPhone;
    private String doLockCompany;
    /**
     * Audit stamps are kept as received text, with no parsing or ordering logic.
     */
    private String lastUpdatedStamp;
    private String createdTxStamp;
    private String createdStamp;
    private String lastUpdatedTxStamp;
    private String camid;
    private String idImage;
    private String infoShow;
    /**
     * alipayPay and weiXinPay are plain strings with no format check, so each may be null or
     * empty, and the two cases stay distinct.
     */
    private String alipayPay;
    private String takeAddress;
    private String weiXinPay;

    public String getDoLockName() {
        return doLockName;
    }

    public void setDoLockName(String doLockName) {
        this.doLockName = doLockName;
    }

    public String getDoLockPhone() {
        return doLockPhone;
    }

    public void setDoLockPhone(String doLockPhone) {
        this.doLockPhone = doLockPhone;
    }

    public String getDoLockCompany() {
        return doLockCompany;
    }

    public void setDoLockCompany(String doLockCompany) {
        this.doLockCompany = doLockCompany;
    }

    public String getLastUpdatedStamp() {
        return lastUpdatedStamp;
    }

    public void setLastUpdatedStamp(String lastUpdatedStamp) {
        this.lastUpdatedStamp = lastUpdatedStamp;
    }

    public String getCreatedTxStamp() {
        return createdTxStamp;
    }

    public void setCreatedTxStamp(String createdTxStamp) {
        this.createdTxStamp = createdTxStamp;
    }

    public String getCreatedStamp() {
        return createdStamp;
    }

    public void setCreatedStamp(String createdStamp) {
        this.createdStamp = createdStamp;
    }

    public String getLastUpdatedTxStamp() {
        return lastUpdatedTxStamp;
    }

    public void setLastUpdatedTxStamp(String lastUpdatedTxStamp) {
        this.lastUpdatedTxStamp = lastUpdatedTxStamp;
    }

    public String getCamid() {
        return camid;
    }

    public void setCamid(String camid) {
        this.camid = camid;
    }

    /**
     * Returns null when idImage was never set, because no default is assigned.
     */
    public String getIdImage() {
        return idImage;
    }

    public void setIdImage(String idImage) {
        this.idImage = idImage;
    }

    /**
     * infoShow is returned as raw text; unlike the training models, no helper here turns it into a
     * boolean.
     */
    public String getInfoShow() {
        return infoShow;
    }

    public void setInfoShow(String infoShow) {
        this.infoShow = infoShow;
    }

    public String getAlipayPay() {
        return alipayPay;
    }

    public void setAlipayPay(String alipayPay) {
        this.alipayPay = alipayPay;
    }

    public String getTakeAddress() {
        return takeAddress;
    }

    public void setTakeAddress(String takeAddress) {
        this.takeAddress = takeAddress;
    }

    public String getWeiXinPay() {
        return weiXinPay;
    }

    public void setWeiXinPay(String weiXinPay) {
        this.weiXinPay = weiXinPay;
    }
}
