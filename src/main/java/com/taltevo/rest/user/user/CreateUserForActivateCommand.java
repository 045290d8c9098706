/*
 * Holds the values for creating a user with a password: gender, nickname, identifier token,
 * password, and namespace and region numbers. Fields are public with matching accessors, and none
 * is annotated or checked, so any of them may be null.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class CreateUserForActivateCommand {
	
	public Byte gender;
	
	public String nickName;
	
	public String identifierToken;
	
    public Integer namespaceId;
    
    /**
     * The password is stored exactly as given, and nothing in this class transforms or checks it.
     */
    public String password;
    
    public Integer regionCode;
    
    public CreateUserForActivateCommand() {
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


	public String getPassword() {
		return password;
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


	public void setPassword(String password) {
		this.password = password;
	}


	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}


	/**
	 * Returns whatever StringHelper.toJsonString produces for this object.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
