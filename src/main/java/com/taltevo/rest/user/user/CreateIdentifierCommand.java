/*
 * Carries the input for creating one identifier for a user: the owning user id, the token, a Byte
 * type, extra text, and namespace and region numbers. Every field is public and also has a getter
 * and setter, so callers can reach the same state either way. All fields are boxed types, so each
 * one starts as null until it is set.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class CreateIdentifierCommand {
	
    public Long userId;
    
    public String identifierToken;
    
    /**
     * The type is a boxed Byte, so an unset type stays null rather than reading as code 0.
     */
    public Byte identifierType;
    
    public String extraInfo;    
	
    public Integer namespaceId;
    
    public Integer regionCode;
    
    public CreateIdentifierCommand() {
    }    
    
    
	public String getExtraInfo() {
		return extraInfo;
	}


	public String getIdentifierToken() {
		return identifierToken;
	}


	public Byte getIdentifierType() {
		return identifierType;
	}


	public Integer getNamespaceId() {
		return namespaceId;
	}


	public Integer getRegionCode() {
		return regionCode;
	}


	public Long getUserId() {
		return userId;
	}


	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}


	public void setIdentifierToken(String identifierToken) {
		this.identifierToken = identifierToken;
	}


	public void setIdentifierType(Byte identifierType) {
		this.identifierType = identifierType;
	}


	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}


	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}


	public void setUserId(Long userId) {
		this.userId = userId;
	}


	/**
	 * Returns the text that StringHelper.toJsonString builds from this whole object, instead of
	 * listing the fields by hand.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}



}
