/*
 * Carries four string values for a door's setting QR codes: alidQrCode, displayNameQrCode,
 * openDoorQrCode and rsaPubKeyQrCode. The fields are public and also have plain getters and
 * setters, so a JSON mapper or a caller can use either. No member checks or transforms a value,
 * and any field stays null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetAclinkSettingQrCodeResponse {
    public String alidQrCode;
    public String displayNameQrCode;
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
        // Delegates to StringHelper.toJsonString, so printing an instance gives that helper's
        // rendering instead of the default Object identity text.
        return StringHelper.toJsonString(this);
    }
}
