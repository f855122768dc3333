/*
 * Holds one carousel banner record as ten string fields, each with a plain getter and setter, with
 * no defaults or checks. Nothing is parsed or converted, so a field that is never set stays null,
 * and timestamps and sort text pass through exactly as received.
 */
package com.quasalor.ztb.network.mapper;

/**
 * 轮播图模型
 */

public class BannerMapper {

    /**
     * The four stamp fields (created and last-updated, plain and transaction) are stored as
     * delivered text, and this class never parses them as dates.
     */
    private String lastUpdatedStamp;
    private String advertisingName;
    private String advertisingImage;
    private String advertisingUrl;
    private String createdTxStamp;
    private String createdStamp;
    private String lastUpdatedTxStamp;
    /**
     * Sort order is kept as a string, so a caller that compares it as text would put "10" before
     * "9"; parse it first to get numeric order.
     */
    private String sort;
    private String content;
    private String cid;

    public String getLastUpdatedStamp() {
        return lastUpdatedStamp;
    }

    public void setLastUpdatedStamp(String lastUpdatedStamp) {
        this.lastUpdatedStamp = lastUpdatedStamp;
    }

    public String getAdvertisingName() {
        return advertisingName;
    }

    public void setAdvertisingName(String advertisingName) {
        this.advertisingName = advertisingName;
    }

    /**
     * The image and URL getters return null when the field was never set, so a caller that loads
     * or opens them should check first.
     */
    public String getAdvertisingImage() {
        return advertisingImage;
    }

    public void setAdvertisingImage(String advertisingImage) {
        this.advertisingImage = advertisingImage;
    }

    public String getAdvertisingUrl() {
        return advertisingUrl;
    }

    public void setAdvertisingUrl(String advertisingUrl) {
        this.advertisingUrl = advertisingUrl;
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

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
