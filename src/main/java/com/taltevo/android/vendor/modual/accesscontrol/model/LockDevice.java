/*
 * Model for a lock found over Bluetooth, holding the scanned BleDevice, its address, signal
 * strength, key, time window, and version and permission details. All fields are mutable through
 * plain setters; only equals and compareTo carry logic. equals matches two devices by
 * deviceAddress alone. compareTo orders a list so that devices holding a key come first, then
 * lower deviceType, then stronger signal.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import com.taltevo.ble.data.BleDevice;

public class LockDevice implements Comparable<LockDevice> {
    private BleDevice bleDevice;
    private String driverType;
    private String ownerName;

    /**
     * Byte codes 1 through 8 for permission and key states; nothing in this class reads them, so
     * whichever byte field callers store them in must use these same values.
     */
    public static final byte TYPE_HAVE_PERMISSIONS_NO_ACTIVED = 1;
    public static final byte TYPE_KEY_FOREVER = 2;
    public static final byte TYPE_KEY_TEMPORARY = 3;
    public static final byte TYPE_HAVE_PERMISSIONS_NO_KEY = 4;

    public static final byte TYPE_UNKOWN_PERMISSIONS_ACTIVE = 5;
    public static final byte TYPE_UNKOWN_PERMISSIONS_NO_ACTIVE = 6;

    public static final byte TYPE_NO_PERMISSIONS_NO_KEY = 7;
    public static final byte TYPE_NO_PERMISSIONS_NO_ACTIVE = 8;

    /**
     * Sole identity used by equals; it is dereferenced there without a null check, so it must be
     * set before a LockDevice is compared for equality.
     */
    private String deviceAddress;
    private long doorId;
    private String deviceKey;
    /**
     * Signal strength; compareTo ranks a higher value ahead, so a device at -50 sorts before one
     * at -70 when key presence and deviceType tie.
     */
    private int deviceRssi;
    private byte deviceType;
    /**
     * Start and end times in milliseconds, stored as given; nothing here checks that start
     * precedes end.
     */
    private long startTimeMills;
    private long endTimeMills;
    private byte keyType;
    private String displayName;
    private long authId;

    private byte role;
    private byte upgradePermissions;
    private String lockVersion;
    private String newVersion;


    /**
     * 是否连接热点
     */
    private boolean isConnectNet;

    private boolean isOpening;
    private String btName;
    /**
     * Gogs服务器的keyId
     */
    private long keyId;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    public String getBtName() {
        return btName;
    }

    public void setBtName(String btName) {
        this.btName = btName;
    }



    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public boolean isConnectNet() {
        return isConnectNet;
    }

    public byte getRole() {
        return role;
    }

    public void setRole(byte role) {
        this.role = role;
    }

    public byte getUpgradePermissions() {
        return upgradePermissions;
    }

    public void setUpgradePermissions(byte upgradePermissions) {
        this.upgradePermissions = upgradePermissions;
    }

    public String getLockVersion() {
        return lockVersion;
    }

    public void setLockVersion(String lockVersion) {
        this.lockVersion = lockVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setConnectNet(boolean connectNet) {
        isConnectNet = connectNet;
    }

    public boolean isOpening() {
        return isOpening;
    }

    public void setOpening(boolean opening) {
        isOpening = opening;
    }


    public byte getKeyType() {
        return keyType;
    }

    public void setKeyType(byte keyType) {
        this.keyType = keyType;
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

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceRssi() {
        return deviceRssi;
    }

    public void setDeviceRssi(int deviceRssi) {
        this.deviceRssi = deviceRssi;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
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

    /**
     * Two LockDevices are equal when their deviceAddress strings match, whatever their other
     * fields hold. For any other type, null included, the fallback to Object identity can only
     * give false, because a non-LockDevice is never this object.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LockDevice) {
            LockDevice lockDevice = (LockDevice) obj;
            return this.deviceAddress.equals(lockDevice.getDeviceAddress());
        }
        return super.equals(obj);
    }

    /**
     * Devices with a non-null deviceKey sort first: this one returns -1 against one without a key.
     * When both or neither have a key, the smaller deviceType comes first. On equal types the
     * higher deviceRssi comes first, e.g. this at -50 against the other at -70 returns -1.
     */
    @Override
    public int compareTo(LockDevice lockDevice) {
        if (lockDevice != null) {
            if (this.deviceKey != null && lockDevice.getDeviceKey() == null) {
                return -1;
            } else if (this.deviceKey == null && lockDevice.getDeviceKey() != null) {
                return 1;
            } else if ((this.deviceKey != null && lockDevice.getDeviceKey() != null) || (this.deviceKey == null && lockDevice.getDeviceKey() == null)){
                if (this.deviceType == lockDevice.getDeviceType()) {
                    if (this.deviceRssi == lockDevice.getDeviceRssi()) {
                        return 0;
                    } else if (this.deviceRssi < lockDevice.getDeviceRssi()) {
                        return 1;
                    } else if (this.deviceRssi > lockDevice.getDeviceRssi()) {
                        return -1;
                    }
                } else if (this.deviceType < lockDevice.getDeviceType()) {
                    return -1;
                } else if (this.deviceType > lockDevice.getDeviceType()){
                    return 1;
                }
            }
        }
        // Reached only when lockDevice is null, since the branches above return for every non-null
        // pair.
        return 0;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public String getDriverType() {
        return driverType;
    }

    public void setDriverType(String driverType) {
        this.driverType = driverType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
