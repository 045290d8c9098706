/*
 * Carries a new identifier token with the verification code sent for it, plus region and namespace
 * numbers. No field is annotated, so any null checks happen outside this class.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class ReplaceBindPhoneCommand {

	public String identifierToken;
	
	/**
	 * The code is kept as a String, so leading zeros in it survive.
	 */
	public String verificationCode;
	
	public Integer regionCode;
	
    public Integer namespaceId;
	
	public ReplaceBindPhoneCommand() {
	}

	public String getIdentifierToken() {
		return identifierToken;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}
	public Integer getRegionCode() {
		return regionCode;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
