/*
 * Carries the inputs of a smart card scan result query as four nullable boxed values, each a
 * public field with pass-through accessors.
 */
package com.taltevo.rest.smartcard;

/**
 * Parameters of the smart card get scan result request.
 */
public class SmartCardGetScanResultCommand {
    public String key;
    /**
     * No time unit is fixed by this class; callers must agree on one.
     */
    public Long scanTime;
    public Byte smartCardType;
    /**
     * Integer, so a missing count is null, and unboxing it then throws NullPointerException.
     */
    public Integer requestCount;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getScanTime() {
        return scanTime;
    }

    public void setScanTime(Long scanTime) {
        this.scanTime = scanTime;
    }

    public Byte getSmartCardType() {
        return smartCardType;
    }

    public void setSmartCardType(Byte smartCardType) {
        this.smartCardType = smartCardType;
    }

    public Integer getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(Integer requestCount) {
        this.requestCount = requestCount;
    }
}
