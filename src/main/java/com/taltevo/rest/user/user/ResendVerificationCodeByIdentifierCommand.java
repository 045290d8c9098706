/*
 * Requests a new verification code for an identifier, with an optional namespace and region. Only
 * identifier carries @NotNull, and that is enforced only when a validator runs. The class has no
 * toString override.
 */
package com.taltevo.rest.user.user;

import javax.validation.constraints.NotNull;

public class ResendVerificationCodeByIdentifierCommand {

    public Integer namespaceId;
	
	/**
	 * identifier : 需要重新发送的手机或邮箱
	 * */
	@NotNull
	public String identifier;
	
	public Integer regionCode;
	
	public ResendVerificationCodeByIdentifierCommand() {
	}

	public String getIdentifier() {
		return identifier;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Integer getRegionCode() {
		return regionCode;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}
	
}
