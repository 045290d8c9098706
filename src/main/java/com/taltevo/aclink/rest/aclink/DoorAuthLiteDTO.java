/*
 * Carries a lightweight summary of one door authorization in one serializable object, with door,
 * owner, group, user, lock hardware and QR key fields. Every field is public and also has a plain
 * getter and setter, so both access paths read and write the same state. Instances sort by
 * createTime with the newest first, and toString passes the whole object to
 * StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.sql.Timestamp;

public class DoorAuthLiteDTO implements Comparable<DoorAuthLiteDTO>,Serializable {
	public Long id;
	
	public Long doorId;
	public String doorName;
	
	/**
	 * Kept as raw nullable Bytes. No enum conversion or range check happens in this class, so any
	 * byte or null can be stored.
	 */
	public Byte authRuleType;
	public Byte authType;
	public Byte status;
	
	/**
	 * The owner is identified by this type byte plus ownerId. ownerName is a separate value that
	 * the setters never derive or keep in sync.
	 */
	public Byte ownerType;
	public Long ownerId;
	
	public String ownerName;
	
	public Long groupId;
	public Byte groupType;
	public String groupName;
	
	public Long userId;
	public String authMethod;
	
	public Byte isSupportQR;
	public String oldCode;
	public String newCode;
	
	/**
	 * compareTo ignores this value. Ordering depends only on createTime, so a list sorted with
	 * compareTo does not follow sortCode.
	 */
	public Integer sortCode;
	public String lockId;
	
    public String hardwareId;
    public String firmwareVersion;
    public String driver;
    
    /**
     * Nothing here links this object to isSupportQR, so callers must set the two fields
     * consistently themselves.
     */
    public DoorAccessQRKeyDTO qrInfo;
    /**
     * Must be non-null on both objects before they are compared. compareTo calls getTime on it
     * with no null check and throws NullPointerException otherwise.
     */
    public Timestamp createTime;//用户排序用

	public String getAuthMethod() {
		return authMethod;
	}

	public Byte getAuthRuleType() {
		return authRuleType;
	}

	public Byte getAuthType() {
		return authType;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public Long getDoorId() {
		return doorId;
	}

	public String getDoorName() {
		return doorName;
	}

	public String getDriver() {
		return driver;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public Long getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public Byte getGroupType() {
		return groupType;
	}

	public String getHardwareId() {
		return hardwareId;
	}

	public Long getId() {
		return id;
	}

	public Byte getIsSupportQR() {
		return isSupportQR;
	}

	public String getLockId() {
		return lockId;
	}

	public String getNewCode() {
		return newCode;
	}

	public String getOldCode() {
		return oldCode;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public Byte getOwnerType() {
		return ownerType;
	}

	public DoorAccessQRKeyDTO getQrInfo() {
		return qrInfo;
	}

	public Integer getSortCode() {
		return sortCode;
	}

	public Byte getStatus() {
		return status;
	}

	public Long getUserId() {
		return userId;
	}

	public void setAuthMethod(String authMethod) {
		this.authMethod = authMethod;
	}

	public void setAuthRuleType(Byte authRuleType) {
		this.authRuleType = authRuleType;
	}

	public void setAuthType(Byte authType) {
		this.authType = authType;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}

	public void setDoorName(String doorName) {
		this.doorName = doorName;
	}

	public void setDriver(String driver) {
		this.driver = driver;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setGroupType(Byte groupType) {
		this.groupType = groupType;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIsSupportQR(Byte isSupportQR) {
		this.isSupportQR = isSupportQR;
	}

	public void setLockId(String lockId) {
		this.lockId = lockId;
	}

	public void setNewCode(String newCode) {
		this.newCode = newCode;
	}

	public void setOldCode(String oldCode) {
		this.oldCode = oldCode;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}

	public void setQrInfo(DoorAccessQRKeyDTO qrInfo) {
		this.qrInfo = qrInfo;
	}

	public void setSortCode(Integer sortCode) {
		this.sortCode = sortCode;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
    public String toString() {
        // The string form comes entirely from StringHelper.toJsonString applied to this object.
        // Adding or renaming fields can therefore change what callers see.
        return StringHelper.toJsonString(this);
    }

	@Override
	public int compareTo(DoorAuthLiteDTO obj) {
        // Newer createTime sorts first. Equal times return 0, so the order is not
        // consistent with equals.
        if ((this.createTime.getTime() < obj.getCreateTime().getTime())) {
            // Example: this at 1000 ms and obj at 2000 ms gives 1, so this, the older entry, is
            // placed after obj.
            return 1;
        } else if (this.createTime.getTime() > obj.getCreateTime().getTime()) {
            // Example: this at 2000 ms and obj at 1000 ms gives -1, so this, the newer entry,
            // comes first.
            return -1;
        } else {
            return 0;
        }
	}
}
