/*
 * Holds one app release record as string fields, with two helpers that interpret them:
 * getIntVersion turns appVersion into an int and force reports whether appState marks the update
 * as mandatory. Neither helper changes any field.
 */
package com.quasalor.ztb.network.mapper;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * app版本信息 实体
 */
public class Version implements Serializable {

    public int getIntVersion() {
        // -1 is returned whenever appVersion is null or not a number, because the parse throws and
        // is caught before version changes.
        int version = -1;

        try {

            // Parsing as a double and casting truncates any fraction, so "3" gives 3, "2.9" gives
            // 2, and "2.1.0" fails to parse and gives -1.
            version = (int) Double.parseDouble(appVersion);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return version;
    }

    public boolean force() {
        // True only for an exact match with the literal; TextUtils.equals handles null, so a
        // missing appState gives false rather than throwing.
        return TextUtils.equals(appState, "强制更新");
    }

    /** 应用版本     */
    private String appVersion;
    /** 应用状态     */
    private String appState;
    /** 创建时间     */
    private String creationTime;
    /** 应用平台     */
    private String appPlatform;
    /** 应用名称     */
    private String appName;
    /** 应用id     */
    private String apid;
    /** 版本id     */
    private String uvid;
    /** 版本大小     */
    private String appSize;
    /** 版本内容     */
    private String appContent;
    /** 版本兼容性     */
    private String appCompatibility;
    /** 版本升级包名称     */
    private String appPackage;


    /**
     * Returns the raw text; use getIntVersion for a numeric comparison.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * The raw state text; force() is the only check of it here.
     */
    public String getAppState() {
        return appState;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getAppPlatform() {
        return appPlatform;
    }

    public void setAppPlatform(String appPlatform) {
        this.appPlatform = appPlatform;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getApid() {
        return apid;
    }

    public void setApid(String apid) {
        this.apid = apid;
    }

    public String getUvid() {
        return uvid;
    }

    public void setUvid(String uvid) {
        this.uvid = uvid;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public String getAppContent() {
        return appContent;
    }

    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }

    public String getAppCompatibility() {
        return appCompatibility;
    }

    public void setAppCompatibility(String appCompatibility) {
        this.appCompatibility = appCompatibility;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

}
