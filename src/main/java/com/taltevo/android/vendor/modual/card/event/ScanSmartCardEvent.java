/*
 * Holds one smart-card scan as public mutable fields with accessors: a key, a boxed scan time and
 * a boxed card-type byte, any of which may be null.
 */
package com.taltevo.android.vendor.modual.card.event;

public class ScanSmartCardEvent {

    public String key;
    public Long scanTime;
    public Byte smartCardType;

    public String getKey() {
        return key;
    }

    public Long getScanTime() {
        return scanTime;
    }

    public Byte getSmartCardType() {
        return smartCardType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setScanTime(Long scanTime) {
        this.scanTime = scanTime;
    }

    public void setSmartCardType(Byte smartCardType) {
        this.smartCardType = smartCardType;
    }
}
