/*
 * Plain data holder that pairs an app id with int-valued capability fields, each read and written
 * through its own getter and setter with no checks or conversion. No field depends on another.
 * Every field starts at 0 until it is set, so to a caller an unset capability looks the same as
 * one set to 0.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

public class AccessCapability {
    /**
     * Long id of the app these values belong to, stored as given; nothing in this class ties the
     * capability fields to it.
     */
    private long appId;
    private int isSupportCode;
    private int isSupportCard;

    /**
     * These fields are ints rather than booleans, so any value a caller sets, not just 0 or 1, is
     * stored and returned unchanged.
     */
    private int isSupportSmart;
    private int isSupportQR;
    private int isSupportLongRange;
    private int isSupportFace;
    private int isShowMyKey;
    private int isHighlight;

    public int getIsSupportSmart() {
        return isSupportSmart;
    }

    public void setIsSupportSmart(int isSupportSmart) {
        this.isSupportSmart = isSupportSmart;
    }

    public int getIsSupportQR() {
        return isSupportQR;
    }

    public void setIsSupportQR(int isSupportQR) {
        this.isSupportQR = isSupportQR;
    }

    public int getIsSupportLongRange() {
        return isSupportLongRange;
    }

    public void setIsSupportLongRange(int isSupportLongRange) {
        this.isSupportLongRange = isSupportLongRange;
    }

    public int getIsSupportFace() {
        return isSupportFace;
    }

    public void setIsSupportFace(int isSupportFace) {
        this.isSupportFace = isSupportFace;
    }

    public int getIsShowMyKey() {
        return isShowMyKey;
    }

    public void setIsShowMyKey(int isShowMyKey) {
        this.isShowMyKey = isShowMyKey;
    }

    public int getIsHighlight() {
        return isHighlight;
    }

    public void setIsHighlight(int isHighlight) {
        this.isHighlight = isHighlight;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public int getIsSupportCode() {
        return isSupportCode;
    }

    public void setIsSupportCode(int isSupportCode) {
        this.isSupportCode = isSupportCode;
    }

    public int getIsSupportCard() {
        return isSupportCard;
    }

    public void setIsSupportCard(int isSupportCard) {
        this.isSupportCard = isSupportCard;
    }
}
