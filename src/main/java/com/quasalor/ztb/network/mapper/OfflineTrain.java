/*
 * Groups one offline training session: its Detail, its type, the list of enrolled users, an
 * applicant count and a flag for whether the current user has applied. The no-argument constructor
 * fills every part with an empty value, so getters return non-null objects until a setter stores
 * null. Detail turns the raw price text into a number for isFree and into a rounded display
 * string, and reads its show flag as a boolean.
 */
package com.quasalor.ztb.network.mapper;

import android.text.TextUtils;

import com.lorrovik.alib.utils.StringFormatUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 线下培训
 */

public class OfflineTrain implements Serializable {

    /**
     * The applicant count is kept as text, and nothing here checks it against the size of apply.
     */
    private String offApplyNumber;
    private Detail detail;// 详情
    private OfflineType offType;// 类型
    /**
     * getApply returns this same list instance, so adding to the returned list changes this
     * object.
     */
    private ArrayList<User> apply;// 报名用户
    /**
     * Starts false and changes only through setApplied; adding users to apply does not update it.
     */
    private boolean applied;// 是否已经报名

    public OfflineTrain() {
        this.offApplyNumber = "";
        this.detail = new Detail();
        this.offType = new OfflineType();
        this.apply = new ArrayList<>();
        this.applied = false;
    }

    public String getOffApplyNumber() {
        return offApplyNumber;
    }

    public void setOffApplyNumber(String offApplyNumber) {
        this.offApplyNumber = offApplyNumber;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public OfflineType getOffType() {
        return offType;
    }

    public void setOffType(OfflineType offType) {
        this.offType = offType;
    }

    public ArrayList<User> getApply() {
        return apply;
    }

    public void setApply(ArrayList<User> apply) {
        this.apply = apply;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    /**
     * Detail is a non-static inner class, so each instance keeps a reference to its enclosing
     * OfflineTrain. Java serialization of a Detail therefore writes that outer object too. Code
     * outside this class needs an outer instance to create one, as in train.new Detail().
     */
    public class Detail implements Serializable {
        private String offTrainImage;
        private String offSpeakerInfo;
        private String offTrainTime;
        private String offTrainPrice;
        private String offTrainContent;
        private String offLimitNumber;
        private String offTop;
        private String offCreationTime;
        private String otid;
        private String oftid;
        private String offTrainShow;
        private String offTrainAddress;
        private String offTrainSpeaker;
        private String offSpeakerHead;
        private String offTrainName;
        private String offTrainDuration;

        public Detail() {
            // Every field starts as an empty string, so on a fresh Detail getOffTrainPriceD hits
            // the parse failure and returns 0, which makes isFree true.
            this.offTrainImage = "";
            this.offSpeakerInfo = "";
            this.offTrainTime = "";
            this.offTrainPrice = "";
            this.offTrainContent = "";
            this.offLimitNumber = "";
            this.offTop = "";
            this.offCreationTime = "";
            this.otid = "";
            this.oftid = "";
            this.offTrainShow = "";
            this.offTrainAddress = "";
            this.offTrainSpeaker = "";
            this.offSpeakerHead = "";
            this.offTrainName = "";
            this.offTrainDuration = "";
        }

        /**
         * Uses an exact comparison with 0: "0", "0.00" and any text that fails to parse all count
         * as free, while "0.01" does not.
         */
        public boolean isFree() {
            return getOffTrainPriceD() == 0;
        }

        /**
         * Only the exact text "1" counts; "true", " 1" and null all return false.
         */
        public boolean isShowInHome() {
            return TextUtils.equals("1", offTrainShow);
        }

        public String getOffTrainImage() {
            return offTrainImage;
        }

        public void setOffTrainImage(String offTrainImage) {
            this.offTrainImage = offTrainImage;
        }

        public String getOffSpeakerInfo() {
            return offSpeakerInfo;
        }

        public void setOffSpeakerInfo(String offSpeakerInfo) {
            this.offSpeakerInfo = offSpeakerInfo;
        }

        public String getOffTrainTime() {
            return offTrainTime;
        }

        public void setOffTrainTime(String offTrainTime) {
            this.offTrainTime = offTrainTime;
        }

        public String getOffTrainPrice() {
            // Returns a display form of the parsed number, made by
            // StringFormatUtil.doubleRounding, so it can differ from the text stored by
            // setOffTrainPrice. Text that cannot be parsed is shown as the helper's rendering of
            // 0.
            return StringFormatUtil.doubleRounding(getOffTrainPriceD());
        }

        /**
         * Parses the raw text on each call. Catching Throwable covers both malformed text
         * (NumberFormatException) and null (NullPointerException); in either case it prints the
         * trace and falls back to 0. For example, "12.5" gives 12.5 and "abc" gives 0.
         */
        public double getOffTrainPriceD() {
            double price;
            try {
                price = Double.parseDouble(this.offTrainPrice);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                price = 0;
            }
            return price;
        }

        /**
         * Stores the text unchanged; parsing waits until getOffTrainPriceD reads it.
         */
        public void setOffTrainPrice(String offTrainPrice) {
            this.offTrainPrice = offTrainPrice;
        }

        public String getOffTrainContent() {
            return offTrainContent;
        }

        public void setOffTrainContent(String offTrainContent) {
            this.offTrainContent = offTrainContent;
        }

        public String getOffLimitNumber() {
            return offLimitNumber;
        }

        public void setOffLimitNumber(String offLimitNumber) {
            this.offLimitNumber = offLimitNumber;
        }

        public String getOffTop() {
            return offTop;
        }

        public void setOffTop(String offTop) {
            this.offTop = offTop;
        }

        public String getOffCreationTime() {
            return offCreationTime;
        }

        public void setOffCreationTime(String offCreationTime) {
            this.offCreationTime = offCreationTime;
        }

        public String getOtid() {
            return otid;
        }

        public void setOtid(String otid) {
            this.otid = otid;
        }

        public String getOftid() {
            return oftid;
        }

        public void setOftid(String oftid) {
            this.oftid = oftid;
        }

        public String getOffTrainShow() {
            return offTrainShow;
        }

        public void setOffTrainShow(String offTrainShow) {
            this.offTrainShow = offTrainShow;
        }

        public String getOffTrainAddress() {
            return offTrainAddress;
        }

        public void setOffTrainAddress(String offTrainAddress) {
            this.offTrainAddress = offTrainAddress;
        }

        public String getOffTrainSpeaker() {
            return offTrainSpeaker;
        }

        public void setOffTrainSpeaker(String offTrainSpeaker) {
            this.offTrainSpeaker = offTrainSpeaker;
        }

        public String getOffSpeakerHead() {
            return offSpeakerHead;
        }

        public void setOffSpeakerHead(String offSpeakerHead) {
            this.offSpeakerHead = offSpeakerHead;
        }

        public String getOffTrainName() {
            return offTrainName;
        }

        public void setOffTrainName(String offTrainName) {
            this.offTrainName = offTrainName;
        }

        public String getOffTrainDuration() {
            return offTrainDuration;
        }

        public void setOffTrainDuration(String offTrainDuration) {
            this.offTrainDuration = offTrainDuration;
        }
    }

}
