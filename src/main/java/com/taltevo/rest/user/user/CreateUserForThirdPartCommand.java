/*
 * Holds the same profile values as the activate command but without a password: gender, nickname,
 * identifier token, namespace and region. No field is annotated or checked, so each may arrive
 * null.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class CreateUserForThirdPartCommand {
	
	/**
	 * Gender is a boxed Byte, so an absent gender reads as null rather than 0.
	 */
	public Byte gender;
	
	public String nickName;
	
	public String identifierToken;
	
    public Integer namespaceId;
    
    public Integer regionCode;
    
    public CreateUserForThirdPartCommand() {
    }


	public Byte getGender() {
		return gender;
	}


	public String getIdentifierToken() {
		return identifierToken;
	}


	public Integer getNamespaceId() {
		return namespaceId;
	}


	public String getNickName() {
		return nickName;
	}


	public Integer getRegionCode() {
		return regionCode;
	}


	public void setGender(Byte gender) {
		this.gender = gender;
	}


	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}


	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}


	public void setNickName(String nickName) {
		this.nickName = nickName;
	}


	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}


	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
