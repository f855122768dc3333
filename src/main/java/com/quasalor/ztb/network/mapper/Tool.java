/*
 * Describes one downloadable tool as string fields with getters and setters, plus a few helpers
 * that read them as numbers or lists. The price is stored as raw text but read through
 * getGadgetPriceD, which parses it with 0 as fallback; getGadgetPrice formats that number and
 * isFree tests it for 0. addDownloadNum rewrites the download count text in place, and
 * gadgetImageList() splits the comma-separated image field into a list of at least two entries.
 */
package com.quasalor.ztb.network.mapper;

import com.lorrovik.alib.utils.StringFormatUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 工具实体
 */
public class Tool implements Serializable {

    // 价格为 0 即免费
    public boolean isFree() {
        // A price that fails to parse also reads as 0, so an empty or non-numeric gadgetPrice
        // makes the tool count as free.
        return  getGadgetPriceD() == 0;
    }

    // 添加加1次下载量
    public void addDownloadNum() {
        // Any parse failure is caught and printed, leaving the count unchanged; with the default
        // "" the count stays "" rather than becoming "1". For "41" it becomes "42".
        try {

            int num = Integer.parseInt(downLoadNumber);
            num += 1;
            downLoadNumber = "" + num;

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** 工具ID     */
    private String gid = "";
    /** 工具名称     */
    private String gadgetName = "";
    /** 工具图标     */
    private String gadgetIcon = "";
    /** 工具图片集合     */
    private String gadgetImageList;
    /** 开发商     */
    private String developers = "";
    /** 截止时间     */
    private String deadLineTime = "";
    /** 语言     */
    private String language = "";
    /** 更新时间     */
    private String updateTime = "";
    /** 工具内容     */
    private String gadgetContent = "";
    /** 工具价格     */
    private String gadgetPrice = "";
    /** 工具类型     */
    private String gadgetType = "";
    /** 下载次数     */
    private String downLoadNumber = "";
    /** 最近消息     */
    private String recentNews = "";
    /** 版本     */
    private String versions = "";
    /** 工具大小     */
    private String gadgetSize = "";
    /** 兼容性     */
    private String compatibility = "";
    /** 时限免费     */
    private String timeFree = "";
    /** 机型     */
    private String machine = "";
    /** 注册证有效期     */
    private String registration = "";
    /**
     * These four stamps and the fields after them start as null, unlike the fields above, which
     * start as empty strings.
     */
    private String lastUpdatedStamp;
    private String createdTxStamp;
    private String createdStamp;
    private String lastUpdatedTxStamp;
    /** 有效期     */
    private String registerValidity;
    /** 产品ID     */
    private String productCode;
    /** 升级包的名称     */
    private String gadgetPackage;
    /** 工具状态     */
    private String gadgetState;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGadgetName() {
        return gadgetName;
    }

    public void setGadgetName(String gadgetName) {
        this.gadgetName = gadgetName;
    }

    public String getGadgetIcon() {
        return gadgetIcon;
    }

    public void setGadgetIcon(String gadgetIcon) {
        this.gadgetIcon = gadgetIcon;
    }

    /**
     * Returns the raw comma-separated text, which may be null since this field has no initial
     * value; gadgetImageList() gives the parsed list.
     */
    public String getGadgetImageList() {
        return gadgetImageList;
    }

    public void setGadgetImageList(String gadgetImageList) {
        this.gadgetImageList = gadgetImageList;
    }

    /**
     * 工具图片列表，至少两个
     *
     * @return
     */
    public ArrayList<String> gadgetImageList() {
        ArrayList<String> mList = new ArrayList<>();

        try {

            // If gadgetImageList is null, split throws and is caught, so the list ends up as two
            // empty strings. Trailing empty parts are dropped by split, so "a.png," gives
            // ["a.png"] before padding.
            String[] array = gadgetImageList.split(",");
            mList.addAll(Arrays.asList(array));

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Pads with empty strings until two entries exist, so callers can read index 0 and 1
        // without a size check; "" splits to [""] and becomes ["", ""], while three images stay
        // three.
        while (mList.size() < 2) {
            mList.add("");
        }

        return mList;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public String getDeadLineTime() {
        return deadLineTime;
    }

    public void setDeadLineTime(String deadLineTime) {
        this.deadLineTime = deadLineTime;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getGadgetContent() {
        return gadgetContent;
    }

    public void setGadgetContent(String gadgetContent) {
        this.gadgetContent = gadgetContent;
    }

    /**
     * Returns the parsed price passed through StringFormatUtil.doubleRounding, not the stored
     * text, so what the setter stored and what this getter returns can differ.
     */
    public String getGadgetPrice() {
        return StringFormatUtil.doubleRounding(getGadgetPriceD());
    }

    public double getGadgetPriceD() {

        // Starts at 0 so that null, empty or non-numeric text, whose parse throws and is caught,
        // yields 0.
        double price = 0;

        try {
            price = Double.parseDouble(this.gadgetPrice);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return price;
    }

    /**
     * Stores the text unchanged; parsing happens only when a price getter or isFree is called.
     */
    public void setGadgetPrice(String gadgetPrice) {
        this.gadgetPrice = gadgetPrice;
    }

    public String getGadgetType() {
        return gadgetType;
    }

    public void setGadgetType(String gadgetType) {
        this.gadgetType = gadgetType;
    }

    /**
     * Returns the stored count text, which addDownloadNum may have incremented.
     */
    public String getDownLoadNumber() {
        return downLoadNumber;
    }

    public void setDownLoadNumber(String downLoadNumber) {
        this.downLoadNumber = downLoadNumber;
    }

    public String getRecentNews() {
        return recentNews;
    }

    public void setRecentNews(String recentNews) {
        this.recentNews = recentNews;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public String getGadgetSize() {
        return gadgetSize;
    }

    public void setGadgetSize(String gadgetSize) {
        this.gadgetSize = gadgetSize;
    }

    public String getCompatibility() {
        return compatibility;
    }

    public void setCompatibility(String compatibility) {
        this.compatibility = compatibility;
    }

    /**
     * timeFree is stored as text and is not consulted by isFree, which looks only at the price.
     */
    public String getTimeFree() {
        return timeFree;
    }

    public void setTimeFree(String timeFree) {
        this.timeFree = timeFree;
    }

    public String getMachine() {
        return machine;
    }

    public void setMachine(String machine) {
        this.machine = machine;
    }

    public String getRegistration() {
        return registration;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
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

    public String getRegisterValidity() {
        return registerValidity;
    }

    public void setRegisterValidity(String registerValidity) {
        this.registerValidity = registerValidity;
    }

    /**
     * productCode may be null; nothing here derives it from gid.
     */
    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getGadgetPackage() {
        return gadgetPackage;
    }

    public void setGadgetPackage(String gadgetPackage) {
        this.gadgetPackage = gadgetPackage;
    }

    public String getGadgetState() {
        return gadgetState;
    }

    public void setGadgetState(String gadgetState) {
        this.gadgetState = gadgetState;
    }
}
