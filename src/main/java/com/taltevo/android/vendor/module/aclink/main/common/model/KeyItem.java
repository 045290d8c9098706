/*
 * A mutable holder for one Bluetooth door key, with no logic beyond getters and setters. UserKey
 * keeps a list of these for one user.
 */
package com.taltevo.android.vendor.module.aclink.main.common.model;

/**
 * One Bluetooth door key: the lock's address and secret, the door, the authorization it comes
 * from, and its validity.
 */
public class KeyItem {
    /**
     * Address of the lock this key is for.
     */
    private String macAddress;
    private String displayName;
    /**
     * The key's secret, as given with the key.
     */
    private String key;
    /**
     * Primitive fields such as this one default to 0 when never set.
     */
    private byte keyType;
    /**
     * Door, authorization and key ids. Each is 0 when the source did not supply it.
     */
    private long doorId;
    private long authId;
    private long keyId;
    private String driver;
    private String ownerName;
    /**
     * startTimeMills and endTimeMills bound the key's validity and are both 0 when unset.
     */
    private long startTimeMills;
    private long endTimeMills;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public byte getKeyType() {
        return keyType;
    }

    public void setKeyType(byte keyType) {
        this.keyType = keyType;
    }

    public long getDoorId() {
        return doorId;
    }

    public void setDoorId(long doorId) {
        this.doorId = doorId;
    }

    public long getAuthId() {
        return authId;
    }

    public void setAuthId(long authId) {
        this.authId = authId;
    }

    public long getKeyId() {
        return keyId;
    }

    public void setKeyId(long keyId) {
        this.keyId = keyId;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public long getStartTimeMills() {
        return startTimeMills;
    }

    public void setStartTimeMills(long startTimeMills) {
        this.startTimeMills = startTimeMills;
    }

    public long getEndTimeMills() {
        return endTimeMills;
    }

    public void setEndTimeMills(long endTimeMills) {
        this.endTimeMills = endTimeMills;
    }
}
