/*
 * Request parameters for verify and logon: a signup token with its verification code, plus device,
 * namespace, region and an initial password, all stored as given.
 */
package com.taltevo.rest.user;

/**
 * Parameters of the verify and logon request.
 */
public class VerifyAndLogonCommand {
    /**
     * signupToken and verificationCode are separate strings, and this class checks neither that
     * each is present nor that the two belong together.
     */
    public String signupToken;
    public String verificationCode;
    public String deviceIdentifier;
    public Integer namespaceId;
    public String initialPassword;
    /**
     * A single Integer region code, unlike the regionCodes list in UserInfo; it is null when the
     * caller gives none.
     */
    public Integer regionCode;

    public String getSignupToken() {
        return signupToken;
    }

    public void setSignupToken(String signupToken) {
        this.signupToken = signupToken;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getInitialPassword() {
        return initialPassword;
    }

    public void setInitialPassword(String initialPassword) {
        this.initialPassword = initialPassword;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }
}
