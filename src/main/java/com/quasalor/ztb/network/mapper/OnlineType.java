/*
 * Holds one row linking an online resource category to its resources, as plain string fields with
 * getters and setters and no other logic. Every field starts as an empty string, so a getter
 * returns null only after a setter has been given null.
 */
package com.quasalor.ztb.network.mapper;

import java.io.Serializable;

/**
 * 在线资源分类 和 在线资源 的关联表
 */
public class OnlineType implements Serializable {

    /**
     * The stamp fields and creationTime are kept as raw text; nothing here parses or formats them.
     */
    private String lastUpdatedStamp = "";
    /** 创建时间         */
    private String creationTime = "";
    private String createdTxStamp = "";
    private String createdStamp = "";
    /** 分类名称         */
    private String typeName = "";
    private String lastUpdatedTxStamp = "";
    /** 数量     */
    private String resourceNumber = "";
    /** 分类id         */
    private String ontid = "";

    public String getLastUpdatedStamp() {
        return lastUpdatedStamp;
    }

    public void setLastUpdatedStamp(String lastUpdatedStamp) {
        this.lastUpdatedStamp = lastUpdatedStamp;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getLastUpdatedTxStamp() {
        return lastUpdatedTxStamp;
    }

    public void setLastUpdatedTxStamp(String lastUpdatedTxStamp) {
        this.lastUpdatedTxStamp = lastUpdatedTxStamp;
    }

    /**
     * The count is returned as the stored text, for example "12"; callers must parse it
     * themselves.
     */
    public String getResourceNumber() {
        return resourceNumber;
    }

    public void setResourceNumber(String resourceNumber) {
        this.resourceNumber = resourceNumber;
    }

    /**
     * The category id is a plain string and is not checked for emptiness here.
     */
    public String getOntid() {
        return ontid;
    }

    public void setOntid(String ontid) {
        this.ontid = ontid;
    }

}
