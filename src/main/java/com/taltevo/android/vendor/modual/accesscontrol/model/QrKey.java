/*
 * Data for one QR door key: door name, key strings, timeouts and the storeys the holder may reach.
 * Most members are plain getters and setters. The exception is authStoreyInfo, which has no setter
 * and is derived by both setAuthStorey and setStoreyInfos. Each of them scans storeyInfos for the
 * entry whose storey equals authStorey, so the two can be called in either order and the matching
 * entry is still found.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import com.taltevo.aclink.rest.aclink.DoorLinglingAuthStoreyInfo;

import java.util.List;

public class QrKey {
    private byte doorType;
    private long expireTimeMs;


    /**
     * id : 1
     * doorName : 测试一
     * qrCodeKey : asdfajldkfjadf;lalfh;oalkj;dlfkjla;ldkhfla;lfh;ldk;lfad
     * explainUrl : sdvjkkfskjfdklfk
     * authStorey : 3
     */
    protected long id;
    /**
     * Protected, like id and qrCodeKey, so subclasses and classes in this package can read it
     * without the getter.
     */
    protected String doorName;
    protected String qrDriver;
    protected String qrCodeKey;
    private List<String>keys;
    private String explainUrl;
    private long authStorey;
    /**
     * Set only by the scans in setAuthStorey and setStoreyInfos. If a scan finds no match it keeps
     * whatever an earlier match left, or null if nothing has ever matched.
     */
    private DoorLinglingAuthStoreyInfo authStoreyInfo;
    private List<DoorLinglingAuthStoreyInfo> storeyInfos;
    private int authLevel;
    private String linglingId;
    private long qrTimeout;
    private long currentTime;
    //二维码有效时间，如果过了这个时间，重新获取二维码
    private long qrImageTimeout;

    private List<Integer> storeyAuthList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getQrDriver() {
        return qrDriver;
    }

    public void setQrDriver(String qrDriver) {
        this.qrDriver = qrDriver;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    public String getExplainUrl() {
        return explainUrl;
    }

    public void setExplainUrl(String explainUrl) {
        this.explainUrl = explainUrl;
    }

    public long getAuthStorey() {
        return authStorey;
    }

    /**
     * Stores the storey, then picks the storeyInfos entry whose storey equals it. Null entries are
     * skipped and a null storey counts as 0. The loop does not stop at the first hit, so with
     * duplicates the last match wins: storeys [3, 5, 3] with authStorey 3 pick index 2.
     */
    public void setAuthStorey(long authStorey) {
        this.authStorey = authStorey;
        if (storeyInfos!=null && storeyInfos.size() != 0) {
            for (int i = 0 ; i < storeyInfos.size() ; i++){
                if (storeyInfos.get(i) != null && (null == storeyInfos.get(i).getStorey() ? (long)0 : storeyInfos.get(i).getStorey()) == authStorey) {
                    authStoreyInfo = storeyInfos.get(i);
                }
            }
        }
    }

    public DoorLinglingAuthStoreyInfo getAuthStoreyInfo() {
        return authStoreyInfo;
    }

    public int getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(int authLevel) {
        this.authLevel = authLevel;
    }

    public String getLinglingId() {
        return linglingId;
    }

    public void setLinglingId(String linglingId) {
        this.linglingId = linglingId;
    }

    public long getQrTimeout() {
        return qrTimeout;
    }

    public void setQrTimeout(long qrTimeout) {
        this.qrTimeout = qrTimeout;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    public List<Integer> getStoreyAuthList() {
        return storeyAuthList;
    }

    public void setStoreyAuthList(List<Integer> storeyAuthList) {
        this.storeyAuthList = storeyAuthList;
    }

    public List<DoorLinglingAuthStoreyInfo> getStoreyInfos() {
        return storeyInfos;
    }

    public void setStoreyInfos(List<DoorLinglingAuthStoreyInfo> storeyInfos) {
        this.storeyInfos = storeyInfos;
        // Runs the same scan against the current authStorey, so an authStorey set earlier is
        // matched once the list arrives. While authStorey is still at its default 0, the last
        // entry whose storey is 0 or null is picked.
        if (storeyInfos!=null && storeyInfos.size() != 0) {
            for (int i = 0 ; i < storeyInfos.size() ; i++){
                if (storeyInfos.get(i) != null && (null == storeyInfos.get(i).getStorey() ? (long)0 : storeyInfos.get(i).getStorey()) == authStorey) {
                    authStoreyInfo = storeyInfos.get(i);
                }
            }
        }
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getQrImageTimeout() {
        return qrImageTimeout;
    }

    public void setQrImageTimeout(long qrImageTimeout) {
        this.qrImageTimeout = qrImageTimeout;
    }

    public byte getDoorType() {
        return doorType;
    }

    public void setDoorType(byte doorType) {
        this.doorType = doorType;
    }

    public long getExpireTimeMs() {
        return expireTimeMs;
    }

    public void setExpireTimeMs(long expireTimeMs) {
        this.expireTimeMs = expireTimeMs;
    }
}
