/*
 * Requests a new verification code keyed by a signup token instead of an identifier.
 */
package com.taltevo.rest.user.user;

import javax.validation.constraints.NotNull;

public class ResendVerificationCodeCommand {

	@NotNull
	public String signupToken;
	
	@NotNull
	public Integer regionCode;
	
	public Integer namespaceId;
	
	public ResendVerificationCodeCommand() {
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Integer getRegionCode() {
		return regionCode;
	}

	public String getSignupToken() {
		return signupToken;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}

	public void setSignupToken(String signupToken) {
		this.signupToken = signupToken;
	}

}
