/*
 * Represents one online Q&A entry. isType reports whether parentId is exactly "0". The constructor
 * sets every field to an empty string, and setIssueInfo is the only setter that changes its input,
 * running it through HtmlUtil.htmlFormat before storing it.
 */
package com.quasalor.ztb.network.mapper;

import android.text.TextUtils;

import com.lorrovik.alib.ui.web.HtmlUtil;

import java.io.Serializable;

/**
 * 在线答疑
 */

public class OnlineAnswer implements Serializable {

    /**
     * issueType is a free-text label; isType does not read it and looks only at parentId.
     */
    private String issueType;
    private String atid;
    private String creationTime;
    private String issueNumber;
    private String parentId;
    private String lastUpdatedStamp;
    private String createdTxStamp;
    private String issueTitle;
    private String createdStamp;
    private String issueInfo;
    private String lastUpdatedTxStamp;

    /**
     * With empty-string defaults, getters on a fresh object return "" rather than null, and isType
     * stays false until parentId is set to "0".
     */
    public OnlineAnswer() {
        this.issueType = "";
        this.atid = "";
        this.creationTime = "";
        this.issueNumber = "";
        this.parentId = "";
        this.lastUpdatedStamp = "";
        this.createdTxStamp = "";
        this.issueTitle = "";
        this.createdStamp = "";
        this.issueInfo = "";
        this.lastUpdatedTxStamp = "";
    }

    /**
     * This is an exact text match: "0" returns true, while "00", " 0" and null return false.
     */
    public boolean isType() {
        return TextUtils.equals("0", parentId);
    }

    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public String getAtid() {
        return atid;
    }

    public void setAtid(String atid) {
        this.atid = atid;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    /**
     * issueNumber is kept as text, and no numeric parsing happens here.
     */
    public String getIssueNumber() {
        return issueNumber;
    }

    public void setIssueNumber(String issueNumber) {
        this.issueNumber = issueNumber;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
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

    public String getIssueTitle() {
        return issueTitle;
    }

    public void setIssueTitle(String issueTitle) {
        this.issueTitle = issueTitle;
    }

    public String getCreatedStamp() {
        return createdStamp;
    }

    public void setCreatedStamp(String createdStamp) {
        this.createdStamp = createdStamp;
    }

    public String getIssueInfo() {
        return issueInfo;
    }

    /**
     * Stores the formatted result rather than the raw argument, so getIssueInfo returns the input
     * unchanged only if htmlFormat leaves it unchanged. The constructor's empty default does not
     * go through this formatting.
     */
    public void setIssueInfo(String issueInfo) {
        this.issueInfo = HtmlUtil.htmlFormat(issueInfo);
    }

    public String getLastUpdatedTxStamp() {
        return lastUpdatedTxStamp;
    }

    public void setLastUpdatedTxStamp(String lastUpdatedTxStamp) {
        this.lastUpdatedTxStamp = lastUpdatedTxStamp;
    }
}
