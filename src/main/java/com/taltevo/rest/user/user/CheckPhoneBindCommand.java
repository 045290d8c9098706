/*
 * Carries the inputs for checking whether a phone is bound: an identifier token, namespace, region
 * code and verification code. Its fields match CancelAccountCommand's, with plain accessors and
 * JSON rendering through StringHelper.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>identifierToken: 小程序code</li>
 * <li>namespaceId: 域空间ID</li>
 * <li>regionCode: 地区区号，国内为86</li>
 * <li>verificationCode: 验证码</li>
 * </ul>
 */
public class CheckPhoneBindCommand {

    public String identifierToken;

    public Integer namespaceId;

    /**
     * Boxed Integer with no default here, so the domestic code listed above is never filled in
     * automatically.
     */
    public Integer regionCode;

    public String verificationCode;

    public String getIdentifierToken() {
        return identifierToken;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }


}
