/*
 * Holds one invoice record as eleven string fields, each with a getter and setter. It is
 * Serializable, so the whole object can pass through Java serialization. No field has a default,
 * so anything never set stays null, and state, type and time are kept as raw text.
 */
package com.quasalor.ztb.network.mapper;

import java.io.Serializable;

/**
 * 发票
 */

public class Invoice implements Serializable {

    /**
     * companyName and invoiceHead are stored separately, and neither setter copies into the other.
     */
    private String companyName;
    private String invoiceEmail;
    private String inid;
    private String taxpayerCode;
    private String invoiceHead;
    private String invoicePhone;
    private String invoiceNumber;
    private String invoiceTime;
    private String invoiceContent;
    private String invoiceType;
    private String invoiceState;

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * invoiceState is raw text, and this class defines no allowed values, so comparisons must use
     * the exact string that was delivered.
     */
    public String getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(String invoiceState) {
        this.invoiceState = invoiceState;
    }

    public String getInvoiceEmail() {
        return invoiceEmail;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        this.invoiceEmail = invoiceEmail;
    }

    public String getInid() {
        return inid;
    }

    public void setInid(String inid) {
        this.inid = inid;
    }

    public String getInvoiceHead() {
        return invoiceHead;
    }

    public void setInvoiceHead(String invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    /**
     * invoiceType is likewise stored unchecked, with no mapping to named types.
     */
    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoicePhone() {
        return invoicePhone;
    }

    public void setInvoicePhone(String invoicePhone) {
        this.invoicePhone = invoicePhone;
    }

    public String getTaxpayerCode() {
        return taxpayerCode;
    }

    public void setTaxpayerCode(String taxpayerCode) {
        this.taxpayerCode = taxpayerCode;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * invoiceTime is not parsed, so sorting by it works only if its text format happens to sort in
     * time order.
     */
    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

}
