/*
 * Models one certificate lock type with its prices and a purchase count, num, and passes between
 * Android components as a Parcelable. addNum and subNum keep the count in range: a lock that
 * onlyOne reports as unique is capped at 1, and subNum never takes the count below zero.
 * readFromParcel reads fields back in the same order writeToParcel writes them.
 */
package com.quasalor.ztb.network.mapper;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 数字证书申请 类型 企业&法人
 */

public class CALockType implements Parcelable {

    private String catid;
    private String renewalPrice;
    private String lockType;
    private String lockName;
    private String newPrice;

    private int num;

    /**
     * True only for the pairs 企业锁/主锁 and 人员锁/企业法人. The literals are non-null, so a null lockType
     * or lockName never matches.
     */
    public boolean onlyOne() {
        return (TextUtils.equals("企业锁", lockType) && TextUtils.equals("主锁", lockName))
                ||
                TextUtils.equals("人员锁", lockType) && TextUtils.equals("企业法人", lockName);
    }

    public void addNum() {
        // For a single-allowed lock, repeated adds keep num at 1 (0 becomes 1, then 1 stays 1).
        // Other types count up with no limit.
        if (onlyOne()) {
            num = 1;
        } else {
            num++;
        }
    }

    public void subNum() {
        // The guard means removing from 0 leaves 0.
        if (num > 0) {
            num--;
        }
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getRenewalPrice() {
        return renewalPrice;
    }

    public void setRenewalPrice(String renewalPrice) {
        this.renewalPrice = renewalPrice;
    }

    public String getLockType() {
        return lockType;
    }

    public void setLockType(String lockType) {
        this.lockType = lockType;
    }

    public String getLockName() {
        return lockName;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match readFromParcel exactly: five strings, then num.
        dest.writeString(this.catid);
        dest.writeString(this.renewalPrice);
        dest.writeString(this.lockType);
        dest.writeString(this.lockName);
        dest.writeString(this.newPrice);
        dest.writeInt(this.num);
    }

    public CALockType() {
        // Empty-string defaults mean a fresh instance returns "" from every getter, and onlyOne
        // returns false for it.
        this.catid = "";
        this.renewalPrice = "";
        this.lockType = "";
        this.lockName = "";
        this.newPrice = "";
        this.num = 0;
    }

    public CALockType(Parcel source) {
        readFromParcel(source);
    }

    /**
     * createFromParcel hands off to the Parcel constructor, which restores the five strings and
     * then num.
     */
    public static final Parcelable.Creator<CALockType> CREATOR = new Parcelable.Creator<CALockType>() {
        @Override
        public CALockType createFromParcel(Parcel source) {
            return new CALockType(source);
        }

        @Override
        public CALockType[] newArray(int size) {
            return new CALockType[size];
        }
    };

    private void readFromParcel(Parcel source) {
        this.catid = source.readString();
        this.renewalPrice = source.readString();
        this.lockType = source.readString();
        this.lockName = source.readString();
        this.newPrice = source.readString();
        this.num = source.readInt();
    }
}
