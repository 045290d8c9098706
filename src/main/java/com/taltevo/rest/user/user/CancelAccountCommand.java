/*
 * Carries the inputs for cancelling an account: an identifier token, namespace, region code and
 * verification code. Each has a plain getter and setter, and toString renders the object through
 * StringHelper.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>identifierToken: 校验成功返回的手机令牌</li>
 * <li>namespaceId: 域空间ID</li>
 * <li>regionCode: 地区区号，国内为86</li>
 * <li>verificationCode: 验证码</li>
 * </ul>
 */
public class CancelAccountCommand {

	/** 从CheckVerifyCodeResponse返回 */
	public String identifierToken;
	
	public Integer namespaceId;
	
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
