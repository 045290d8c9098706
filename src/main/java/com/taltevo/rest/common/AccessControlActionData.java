/*
 * Holds the parameters of an access control action as a plain bean: a hardware identifier, a set
 * of support and highlight flags, and a door id. Every field is public and also reachable through
 * its getter and setter, so both paths read and write the same value. No field is checked or
 * defaulted, so any of them may be null.
 */
package com.taltevo.rest.common;

/**
 * Access control action data.
 */
public class AccessControlActionData {
    public String hardwareId;
    public String isSupportSmart;
    /**
     * Unlike the other flags here, which are strings, this one is a boxed byte, so callers must
     * set and compare it as a number rather than as text.
     */
    public Byte isSupportQR;
    public String isSupportKeyShowing;
    public String isHighlight;
    public String isSupportFace;
    public String isSupportLongRange;
    public Long doorId;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public String getIsSupportSmart() {
        return isSupportSmart;
    }

    public void setIsSupportSmart(String isSupportSmart) {
        this.isSupportSmart = isSupportSmart;
    }

    public Byte getIsSupportQR() {
        return isSupportQR;
    }

    public void setIsSupportQR(Byte isSupportQR) {
        this.isSupportQR = isSupportQR;
    }

    public String getIsSupportKeyShowing() {
        return isSupportKeyShowing;
    }

    public void setIsSupportKeyShowing(String isSupportKeyShowing) {
        this.isSupportKeyShowing = isSupportKeyShowing;
    }

    public String getIsHighlight() {
        return isHighlight;
    }

    public void setIsHighlight(String isHighlight) {
        this.isHighlight = isHighlight;
    }

    public String getIsSupportFace() {
        return isSupportFace;
    }

    public void setIsSupportFace(String isSupportFace) {
        this.isSupportFace = isSupportFace;
    }

    public String getIsSupportLongRange() {
        return isSupportLongRange;
    }

    public void setIsSupportLongRange(String isSupportLongRange) {
        this.isSupportLongRange = isSupportLongRange;
    }

    public Long getDoorId() {
        return doorId;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }
}
