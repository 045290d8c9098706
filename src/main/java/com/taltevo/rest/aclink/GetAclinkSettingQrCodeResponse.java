/*
 * Carries four strings, displayNameQrCode, alidQrCode, openDoorQrCode and rsaPubKeyQrCode, as
 * public fields with plain accessors, and renders them through StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetAclinkSettingQrCodeResponse {
	/**
	 * Each value is stored exactly as set, since nothing here builds, checks or encodes the QR
	 * content, and a field left unset stays null.
	 */
	public String displayNameQrCode;
	public String alidQrCode;
	public String openDoorQrCode;
	public String rsaPubKeyQrCode;
	
	public String getAlidQrCode() {
		return alidQrCode;
	}
	public String getDisplayNameQrCode() {
		return displayNameQrCode;
	}
	public String getOpenDoorQrCode() {
		return openDoorQrCode;
	}
	public String getRsaPubKeyQrCode() {
		return rsaPubKeyQrCode;
	}
	public void setAlidQrCode(String alidQrCode) {
		this.alidQrCode = alidQrCode;
	}
	public void setDisplayNameQrCode(String displayNameQrCode) {
		this.displayNameQrCode = displayNameQrCode;
	}
	public void setOpenDoorQrCode(String openDoorQrCode) {
		this.openDoorQrCode = openDoorQrCode;
	}
	public void setRsaPubKeyQrCode(String rsaPubKeyQrCode) {
		this.rsaPubKeyQrCode = rsaPubKeyQrCode;
	}

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
