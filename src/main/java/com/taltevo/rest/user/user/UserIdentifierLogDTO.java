/*
 * Carries four identifier attributes (claim status, token, region code and verification code) with
 * no owner, record id or time fields, and renders itself as text through a JSON helper.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class UserIdentifierLogDTO {

	public Byte claimStatus;
	public String identifierToken;
	public Integer regionCode;
	public String verificationCode;
	
	public UserIdentifierLogDTO() {
	}

	public Byte getClaimStatus() {
		return claimStatus;
	}

	public String getIdentifierToken() {
		return identifierToken;
	}

	public Integer getRegionCode() {
		return regionCode;
	}


	public String getVerificationCode() {
		return verificationCode;
	}

	public void setClaimStatus(Byte claimStatus) {
		this.claimStatus = claimStatus;
	}

	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}

	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	@Override
	public String toString() {
		// The text form depends entirely on StringHelper.toJsonString applied to this instance, so
		// it contains whichever of these fields that helper serializes.
		return StringHelper.toJsonString(this);
	}
	
	
}
