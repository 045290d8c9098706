/*
 * Describes the rules of one door type: a Byte code, a device id, a display name, a group of
 * support flags, a group of disable flags, and requiredPhoto. The class only stores these values
 * and interprets none of them; toString prints the whole set as JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorTypeRuleDTO {
	public Byte code;
	public Long deviceId;
	/**
	 * The disable flags are stored apart from the support flags, so one object can hold both
	 * supportRemote and disableRightRemote at the same time; nothing here reconciles the two.
	 */
	public Byte disableRightRemote;
	public Byte disableRightVisitor;
	public Byte disableTempAuth;
	public String displayName;
	/**
	 * Every flag is a boxed Byte, so null is a separate state from any stored value, and unboxing
	 * a null flag into a byte throws NullPointerException.
	 */
	public Byte requiredPhoto;
	public Byte supportBt;
	public Byte supportCard;
	public Byte supportCode;
	public Byte supportFace;
	public Byte supportQr;
	public Byte supportRemote;
	/**
	 * supportTempauth and disableTempAuth are capitalised differently, and their getters and
	 * setters follow each spelling, so renaming one leaves the other untouched.
	 */
	public Byte supportTempauth;
	
	public Byte getCode() {
		return code;
	}
	
	public Long getDeviceId() {
		return deviceId;
	}
	
	public Byte getDisableRightRemote() {
		return disableRightRemote;
	}

	public Byte getDisableRightVisitor() {
		return disableRightVisitor;
	}

	public Byte getDisableTempAuth() {
		return disableTempAuth;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public Byte getRequiredPhoto() {
		return requiredPhoto;
	}

	public Byte getSupportBt() {
		return supportBt;
	}

	public Byte getSupportCard() {
		return supportCard;
	}
	
	public Byte getSupportCode() {
		return supportCode;
	}

	public Byte getSupportFace() {
		return supportFace;
	}

	public Byte getSupportQr() {
		return supportQr;
	}

	public Byte getSupportRemote() {
		return supportRemote;
	}
	
	public Byte getSupportTempauth() {
		return supportTempauth;
	}

	public void setCode(Byte code) {
		this.code = code;
	}
	
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	
	public void setDisableRightRemote(Byte disableRightRemote) {
		this.disableRightRemote = disableRightRemote;
	}
	
	public void setDisableRightVisitor(Byte disableRightVisitor) {
		this.disableRightVisitor = disableRightVisitor;
	}
	
	public void setDisableTempAuth(Byte disableTempAuth) {
		this.disableTempAuth = disableTempAuth;
	}
	
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public void setRequiredPhoto(Byte requiredPhoto) {
		this.requiredPhoto = requiredPhoto;
	}
	
	public void setSupportBt(Byte supportBt) {
		this.supportBt = supportBt;
	}
	
	public void setSupportCard(Byte supportCard) {
		this.supportCard = supportCard;
	}
	
	public void setSupportCode(Byte supportCode) {
		this.supportCode = supportCode;
	}

	public void setSupportFace(Byte supportFace) {
		this.supportFace = supportFace;
	}

	public void setSupportQr(Byte supportQr) {
		this.supportQr = supportQr;
	}

	public void setSupportRemote(Byte supportRemote) {
		this.supportRemote = supportRemote;
	}

	public void setSupportTempauth(Byte supportTempauth) {
		this.supportTempauth = supportTempauth;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
