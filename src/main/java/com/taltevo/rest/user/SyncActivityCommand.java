/*
 * Collects the fields of a sync activity request: an activity type, app version code and name,
 * channel id, device details, two data version numbers, an internal IP, a collection time and an
 * OS type. Each field is public and also has a getter and setter that store or return it
 * unchanged, and no field is checked or required here.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the sync activity request.
 */
public class SyncActivityCommand {
    public String activityType;
    /**
     * Version code is a boxed Long, version name is free text; nothing here keeps the two
     * consistent.
     */
    public Long appVersionCode;
    public String appVersionName;
    public Long channelId;
    /**
     * Stored as a string, so leading zeros or other characters pass through unchanged.
     */
    public String imeiNumber;
    public String deviceType;
    public String osInfo;
    /**
     * Both version numbers are boxed Longs; an unset one reads as null, not zero.
     */
    public Long mktDataVersion;
    public Long reportConfigVersion;
    /**
     * Free text; no address format is checked here.
     */
    public String internalIp;
    /**
     * Boxed Long in milliseconds by its name; nothing here checks its range or converts it.
     */
    public Long collectTimeMillis;
    /**
     * Kept beside osInfo as a separate string; the two are not checked against each other.
     */
    public String osType;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public Long getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(Long appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getOsInfo() {
        return osInfo;
    }

    public void setOsInfo(String osInfo) {
        this.osInfo = osInfo;
    }

    public Long getMktDataVersion() {
        return mktDataVersion;
    }

    public void setMktDataVersion(Long mktDataVersion) {
        this.mktDataVersion = mktDataVersion;
    }

    public Long getReportConfigVersion() {
        return reportConfigVersion;
    }

    public void setReportConfigVersion(Long reportConfigVersion) {
        this.reportConfigVersion = reportConfigVersion;
    }

    public String getInternalIp() {
        return internalIp;
    }

    public void setInternalIp(String internalIp) {
        this.internalIp = internalIp;
    }

    public Long getCollectTimeMillis() {
        return collectTimeMillis;
    }

    public void setCollectTimeMillis(Long collectTimeMillis) {
        this.collectTimeMillis = collectTimeMillis;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }
}
