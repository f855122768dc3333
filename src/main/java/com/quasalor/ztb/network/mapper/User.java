/*
 * A serializable user profile holding login fields, company details and audit status. Every field
 * is a string with a plain getter and setter and no checks. The same class also carries an
 * offline-training applicant's name, phone and time in the apply fields. So one object may
 * describe a user, an applicant, or only some fields, and any field left unset stays null.
 */
package com.quasalor.ztb.network.mapper;

import java.io.Serializable;

/**
 * 用户；也用作线下培训的报名人（apply 字段）
 */
public class User implements Serializable {

    /**
     * equals is not overridden, so two objects with the same uid are still unequal.
     */
    private String uid;// 用户id
    private String phone;// 手机号
    private String passWord;// 密码
    private String realName;// 真实姓名
    private String companyName;// 公司名称
    private String companyAddress;// 公司地址
    private String companyPhone;// 公司电话
    /**
     * Like userHead below, this holds an uploaded file name, not a full path.
     */
    private String license;// 营业执照(上传文件名)
    private String userHead;// 头像(上传文件名)
    /**
     * Compare this as a string. "1" means passed and "2" means under review. Any other value, null
     * included, counts as not passed, so test for "1" and "2" rather than for a failure code.
     */
    private String auditState;// 审核状态 1通过 2审核中 其他未通过
    private String auditTime;// 审核时间
    /**
     * This field matters only when auditState is neither "1" nor "2".
     */
    private String descriptions;// 未通过原因
    private String registerTime;// 注册时间
    /**
     * The four stamp fields carry creation and update times as strings; nothing in this class
     * reads them.
     */
    private String createdStamp;
    private String createdTxStamp;
    private String lastUpdatedStamp;
    private String lastUpdatedTxStamp;
    /**
     * The apply fields describe a training applicant. For a plain user they stay null unless they
     * are set.
     */
    private String applyName;// 线下培训报名姓名
    private String applyPhone;// 线下培训报名电话
    private String applyTime;// 线下培训报名时间

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getCreatedStamp() {
        return createdStamp;
    }

    public void setCreatedStamp(String createdStamp) {
        this.createdStamp = createdStamp;
    }

    public String getCreatedTxStamp() {
        return createdTxStamp;
    }

    public void setCreatedTxStamp(String createdTxStamp) {
        this.createdTxStamp = createdTxStamp;
    }

    public String getLastUpdatedStamp() {
        return lastUpdatedStamp;
    }

    public void setLastUpdatedStamp(String lastUpdatedStamp) {
        this.lastUpdatedStamp = lastUpdatedStamp;
    }

    public String getLastUpdatedTxStamp() {
        return lastUpdatedTxStamp;
    }

    public void setLastUpdatedTxStamp(String lastUpdatedTxStamp) {
        this.lastUpdatedTxStamp = lastUpdatedTxStamp;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

}
