/*
 * Carries one device's door-type rule: a device id, a display name, a set of Byte flags and a Byte
 * code. Each field is public and also has a plain getter and setter that read or write it with no
 * checks, so both ways of access see the same value. toString hands the whole object to
 * StringHelper.toJsonString, so its text follows that helper's handling of these fields.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorTypeRuleDTO {

	public Long deviceId;
	public String displayName;
	/**
	 * The flags are boxed Byte, so null (never set) stays distinct from any numeric value, and
	 * callers that unbox a flag must test it for null first.
	 */
	public Byte supportBt;
	public Byte supportQr;
	public Byte supportRemote;
	public Byte supportTempauth;
	public Byte requiredPhoto;
	public Byte supportFace;
	public Byte disableRightRemote;
	public Byte disableRightVisitor;
    public Byte disableTempAuth;
	public Byte code;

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

    /**
     * No field list is kept here, so a field added to this class reaches this output only as far
     * as StringHelper.toJsonString picks it up.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
