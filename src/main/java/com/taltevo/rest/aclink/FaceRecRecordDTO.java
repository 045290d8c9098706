/*
 * Describes one FaceRec record. It holds ids for the record, namespace, owner, user, auth, door
 * and device, the door and device names and device type, a log time, and the person's nick name,
 * phone and photo URL. It also holds a remark, a key id and a stranger flag. The class is
 * Serializable with a fixed serialVersionUID. Every field is public, with a getter and setter that
 * hand the reference in or out unchanged. toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import java.io.Serializable;
import java.sql.Timestamp;

public class FaceRecRecordDTO implements Serializable{

	/**
	 * Java serialization accepts a stream only when its serialVersionUID matches this value, so
	 * changing it, or making incompatible field changes, makes previously serialized instances
	 * fail to deserialize with InvalidClassException.
	 */
	public static final long serialVersionUID = 3150754492291927902L;
	public Long	id;
	public Integer	namespaceId;
	public Byte 	ownerType;
	public Long 	ownerId;
	public Long 	userId;
	public Long 	authId;
	public Byte  	authType;
	public Long 	doorId;
	public String 	doorName;
	public Byte 	enterStatus;
	public Long 	deviceId;
	public String	deviceName;
	public Byte    deviceType;
	/**
	 * logTime is a java.sql.Timestamp, which is mutable, and getLogTime and setLogTime share the
	 * same instance with the caller, so changing it outside alters this record too.
	 */
	public Timestamp logTime;
	public String		nickName;
	public String		phone;
	public String		photoUrl;
	public String remark;
	/**
	 * keyId is an Integer while the other ids are Long, so it cannot hold values beyond the int
	 * range.
	 */
	public Integer keyId;
	public Byte isStranger;
	
	public Long getAuthId() {
		return authId;
	}
	public Byte getAuthType() {
		return authType;
	}
	public Long getDeviceId() {
		return deviceId;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public Byte getDeviceType() {
		return deviceType;
	}
	public Long getDoorId() {
		return doorId;
	}
	public String getDoorName() {
		return doorName;
	}
	public Byte getEnterStatus() {
		return enterStatus;
	}
	public Long getId() {
		return id;
	}
	public Byte getIsStranger() {
		return isStranger;
	}
	public Integer getKeyId() {
		return keyId;
	}
	public Timestamp getLogTime() {
		return logTime;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public String getNickName() {
		return nickName;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public Byte getOwnerType() {
		return ownerType;
	}
	public String getPhone() {
		return phone;
	}
	public String getPhotoUrl() {
		return photoUrl;
	}
	public String getRemark() {
		return remark;
	}
	public Long getUserId() {
		return userId;
	}
	public void setAuthId(Long authId) {
		this.authId = authId;
	}
	public void setAuthType(Byte authType) {
		this.authType = authType;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public void setDeviceType(Byte deviceType) {
		this.deviceType = deviceType;
	}
	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}
	public void setDoorName(String doorName) {
		this.doorName = doorName;
	}
	public void setEnterStatus(Byte enterStatus) {
		this.enterStatus = enterStatus;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setIsStranger(Byte isStranger) {
		this.isStranger = isStranger;
	}
	public void setKeyId(Integer keyId) {
		this.keyId = keyId;
	}
	public void setLogTime(Timestamp logTime) {
		this.logTime = logTime;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
