/*
 * Carries one access-log record as received. It holds when the event happened, the device by type
 * and id, the door, the user, the key and the auth id involved, an event type and a free-text
 * remark, two spare string tags, and a namespace id. No field has a validation annotation, unlike
 * the NotNull fields on some other commands here. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ReceiveAclinkLogCommand {

	/**
	 * Every field is boxed, so an omitted value arrives as null instead of 0, and readers must
	 * null-check before unboxing.
	 */
	public Long logTime;
	public Byte deviceType;
	public Long deviceId;
	public Long doorId;
	public Long userId;
	public Long eventType;
	public String remark;
	public Long keyId;
	/**
	 * stringTag1 and stringTag2 are free string slots whose meaning this class does not fix.
	 */
	public String stringTag1;
	public String stringTag2;
	public Integer namespaceId;
	public Long authId;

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

	public Long getEventType() {
		return eventType;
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

	public void setEventType(Long eventType) {
		this.eventType = eventType;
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
