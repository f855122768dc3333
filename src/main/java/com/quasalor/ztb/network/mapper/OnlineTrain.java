/*
 * Bundles one online training course: its type, a Detail with the course data, and onTrainSum as
 * text. The constructor creates an empty OnlineType and Detail, so getters return objects rather
 * than null until a setter replaces them. Detail parses its price text when it is read, returning
 * 0 (and so counting as free) when parsing fails, and reads its show flag as a boolean.
 */
package com.quasalor.ztb.network.mapper;

import android.text.TextUtils;

import com.lorrovik.alib.utils.StringFormatUtil;

import java.io.Serializable;

/**
 * 线上培训
 */

public class OnlineTrain implements Serializable {

    private OnlineType onType;
    private Detail detail;
    /**
     * onTrainSum is stored and returned unchanged; nothing here derives it from other fields.
     */
    private String onTrainSum;

    public OnlineTrain() {
        this.onType = new OnlineType();
        this.detail = new Detail();
        this.onTrainSum = "";
    }

    public OnlineType getOnType() {
        return onType;
    }

    /**
     * Replaces the whole type object, so passing null makes getOnType return null.
     */
    public void setOnType(OnlineType onType) {
        this.onType = onType;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public String getOnTrainSum() {
        return onTrainSum;
    }

    public void setOnTrainSum(String onTrainSum) {
        this.onTrainSum = onTrainSum;
    }



    /**
     * Detail is a non-static inner class, so each instance holds a reference to the OnlineTrain
     * that created it. Java serialization writes that outer object along with the Detail. Code
     * outside this class needs an outer instance to create one, as in train.new Detail().
     */
    public class Detail implements Serializable {

        private String onCreationTime;
        private String lastUpdatedStamp;
        private String createdTxStamp;
        private String createdStamp;
        private String lastUpdatedTxStamp;
        private String onTrainPrice;
        private String ltid;
        private String onSpeakerInfo;
        private String onTrainSpeaker;
        private String onTrainShow;
        private String onTrainImage;
        private String onTop;
        private String onTrainName;
        private String onSpeakerHead;
        private String ontid;
        private String onTrainContent;
        private String onTrainFile;

        public Detail() {
            this.onCreationTime = "";
            this.lastUpdatedStamp = "";
            this.createdTxStamp = "";
            this.createdStamp = "";
            this.lastUpdatedTxStamp = "";
            // onTrainPrice starts empty, which fails to parse, so a new Detail is free and its
            // price shows as the rounded form of 0.
            this.onTrainPrice = "";
            this.ltid = "";
            this.onSpeakerInfo = "";
            this.onTrainSpeaker = "";
            this.onTrainShow = "";
            this.onTrainImage = "";
            this.onTop = "";
            this.onTrainName = "";
            this.onSpeakerHead = "";
            this.ontid = "";
            this.onTrainContent = "";
            this.onTrainFile = "";
        }

        /**
         * Uses strict equality with 0.0: "0" and text that cannot be parsed count as free, while
         * "0.5" does not.
         */
        public boolean isFree() {
            return getOnTrainPriceD() == 0;
        }

        /**
         * Only the exact text "1" returns true; null, "true" and " 1" return false.
         */
        public boolean isShowInHome() {
            return TextUtils.equals("1", onTrainShow);
        }

        public String getOnCreationTime() {
            return onCreationTime;
        }

        public void setOnCreationTime(String onCreationTime) {
            this.onCreationTime = onCreationTime;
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

        /**
         * Returns formatted text built from the parsed price rather than the stored string. For
         * example, a stored "8" comes back in StringFormatUtil.doubleRounding's format for 8.0.
         */
        public String getOnTrainPrice() {
            return StringFormatUtil.doubleRounding(getOnTrainPriceD());
        }

        /**
         * Parses again on every call. Any Throwable, such as NumberFormatException for "abc" or
         * NullPointerException for null, prints its stack trace and gives 0. For example, "19.9"
         * gives 19.9.
         */
        public double getOnTrainPriceD() {
            double price;
            try {
                price = Double.parseDouble(this.onTrainPrice);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                price = 0;
            }
            return price;
        }

        /**
         * Keeps the raw text; the price is only checked when it is read.
         */
        public void setOnTrainPrice(String onTrainPrice) {
            this.onTrainPrice = onTrainPrice;
        }

        public String getLtid() {
            return ltid;
        }

        public void setLtid(String ltid) {
            this.ltid = ltid;
        }

        public String getOnSpeakerInfo() {
            return onSpeakerInfo;
        }

        public void setOnSpeakerInfo(String onSpeakerInfo) {
            this.onSpeakerInfo = onSpeakerInfo;
        }

        public String getOnTrainSpeaker() {
            return onTrainSpeaker;
        }

        public void setOnTrainSpeaker(String onTrainSpeaker) {
            this.onTrainSpeaker = onTrainSpeaker;
        }

        public String getOnTrainShow() {
            return onTrainShow;
        }

        public void setOnTrainShow(String onTrainShow) {
            this.onTrainShow = onTrainShow;
        }

        public String getOnTrainImage() {
            return onTrainImage;
        }

        public void setOnTrainImage(String onTrainImage) {
            this.onTrainImage = onTrainImage;
        }

        public String getOnTop() {
            return onTop;
        }

        public void setOnTop(String onTop) {
            this.onTop = onTop;
        }

        public String getOnTrainName() {
            return onTrainName;
        }

        public void setOnTrainName(String onTrainName) {
            this.onTrainName = onTrainName;
        }

        public String getOnSpeakerHead() {
            return onSpeakerHead;
        }

        public void setOnSpeakerHead(String onSpeakerHead) {
            this.onSpeakerHead = onSpeakerHead;
        }

        public String getOntid() {
            return ontid;
        }

        public void setOntid(String ontid) {
            this.ontid = ontid;
        }

        public String getOnTrainContent() {
            return onTrainContent;
        }

        public void setOnTrainContent(String onTrainContent) {
            this.onTrainContent = onTrainContent;
        }

        /**
         * onTrainFile is returned as stored text with no check, so a new Detail reports "" until a
         * file value is set.
         */
        public String getOnTrainFile() {
            return onTrainFile;
        }

        public void setOnTrainFile(String onTrainFile) {
            this.onTrainFile = onTrainFile;
        }
    }
}
