/*
 * Request carrying one access-log entry: who acted, on which device, key and door, what event
 * occurred and when, plus free-text fields and a namespace. Every field is a public boxed value,
 * so unset fields stay null. The setters and getters only copy references, and toString renders
 * the entry as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ReceiveAclinkLogCommand {
	public Long id;
	public Long authId;
	/**
	 * This class fixes no unit for logTime, so the caller and the receiver must agree on one.
	 */
	public Long logTime;

	public Long userId;
	public Byte deviceType;
	public Long deviceId;
	public Long keyId;
	public Long doorId;

	/**
	 * eventType is numeric while doorType is free text, so the two are encoded differently in the
	 * JSON form.
	 */
	public Long eventType;
	public String doorType;

	public String remark;

	/**
	 * The two generic string tags get no meaning here; their use is set by whoever fills them.
	 */
	public String stringTag1;
	public String stringTag2;

	/**
	 * namespaceId is the only Integer field; the other ids are Long, so the two kinds cannot be
	 * swapped without conversion.
	 */
	public Integer namespaceId;

	public Long getAuthId() {
		return authId;
	}
	public Long getDeviceId() {
		return deviceId;
	}
	public Byte getDeviceType() {
		return deviceType;
	}
	public Long getDoorId() {
		return doorId;
	}
	public String getDoorType() {
		return doorType;
	}
	public Long getEventType() {
		return eventType;
	}
	public Long getId() {
		return id;
	}
	public Long getKeyId() {
		return keyId;
	}
	public Long getLogTime() {
		return logTime;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public String getRemark() {
		return remark;
	}
	public String getStringTag1() {
		return stringTag1;
	}
	public String getStringTag2() {
		return stringTag2;
	}
	public Long getUserId() {
		return userId;
	}
	public void setAuthId(Long authId) {
		this.authId = authId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public void setDeviceType(Byte deviceType) {
		this.deviceType = deviceType;
	}
	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}
	public void setDoorType(String doorType) {
		this.doorType = doorType;
	}
	public void setEventType(Long eventType) {
		this.eventType = eventType;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setKeyId(Long keyId) {
		this.keyId = keyId;
	}
	public void setLogTime(Long logTime) {
		this.logTime = logTime;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setStringTag1(String stringTag1) {
		this.stringTag1 = stringTag1;
	}
	public void setStringTag2(String stringTag2) {
		this.stringTag2 = stringTag2;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
