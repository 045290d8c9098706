/*
 * Holds one identifier record linked to ownerUid, with its type code, token, verification code and
 * claim status, as a plain mutable bean with public fields plus getters and setters. It can be
 * filled by setters, built positionally from all twelve fields, or copied from another instance,
 * and toString prints every field on one line. Nothing is validated, converted or defaulted, so
 * reads return exactly what was stored.
 */
package com.taltevo.rest.user.user;

import java.sql.Timestamp;

public class UserIdentifierDetailInfo {
	public Long id;
	public Long ownerUid;
	public Byte identifierType;
	public String identifierToken;
	public String verificationCode;
	public Byte claimStatus;
    public Timestamp createTime;
    public Timestamp notifyTime;
    public Integer namespaceId;
    public Integer regionCode;
    public String extraInfo;
    public Long updateVersion;
    
	/**
	 * All twelve fields start null.
	 */
	public UserIdentifierDetailInfo() {
	}

	public Byte getClaimStatus() {
		return claimStatus;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public Long getId() {
		return id;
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

	public Timestamp getNotifyTime() {
		return notifyTime;
	}

	public Long getOwnerUid() {
		return ownerUid;
	}

	public Integer getRegionCode() {
		return regionCode;
	}

	public Long getUpdateVersion() {
		return updateVersion;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setClaimStatus(Byte claimStatus) {
		this.claimStatus = claimStatus;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setId(Long id) {
		this.id = id;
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

	public void setNotifyTime(Timestamp notifyTime) {
		this.notifyTime = notifyTime;
	}

	public void setOwnerUid(Long ownerUid) {
		this.ownerUid = ownerUid;
	}

	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}

	public void setUpdateVersion(Long updateVersion) {
		this.updateVersion = updateVersion;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	@Override
    public String toString() {
        // Prints the fields in declaration order, separated by ", ", with null fields shown as
        // null. The output includes the verificationCode value.
        return "EhUserIdentifiers (" +
		    id + ", " +
	        ownerUid + ", " +
	        identifierType + ", " +
	        identifierToken + ", " +
	        verificationCode + ", " +
	        claimStatus + ", " +
	        createTime + ", " +
	        notifyTime + ", " +
	        namespaceId + ", " +
	        regionCode + ", " +
	        extraInfo + ", " +
	        updateVersion + ")";
    }

    /**
     * Makes a shallow copy: createTime and notifyTime end up as the same Timestamp objects in both
     * instances. A null value throws NullPointerException.
     */
    public UserIdentifierDetailInfo(UserIdentifierDetailInfo value) {
		this.id = value.id;
		this.ownerUid = value.ownerUid;
		this.identifierType = value.identifierType;
		this.identifierToken = value.identifierToken;
		this.verificationCode = value.verificationCode;
		this.claimStatus = value.claimStatus;
		this.createTime = value.createTime;
		this.notifyTime = value.notifyTime;
		this.namespaceId = value.namespaceId;
		this.regionCode = value.regionCode;
		this.extraInfo = value.extraInfo;
		this.updateVersion = value.updateVersion;
	}

    /**
     * Takes updateVersion before extraInfo, the reverse of the field declarations and of the copy
     * constructor. Because one is a Long and the other a String, passing them in declaration order
     * fails to compile rather than swapping them silently. Neighbouring same-type pairs such as id
     * and ownerUid, createTime and notifyTime, or namespaceId and regionCode do swap silently if
     * reversed.
     */
    public UserIdentifierDetailInfo(
    		Long id,
    		Long ownerUid,
    		Byte identifierType,
    		String identifierToken,
    		String verificationCode,
    		Byte claimStatus,
    		Timestamp createTime,
    		Timestamp notifyTime,
    		Integer namespaceId,
    		Integer regionCode,
    		Long updateVersion,
    		String extraInfo
        	) {
    	this.id = id;
    	this.ownerUid = ownerUid;
    	this.identifierType = identifierType;
    	this.identifierToken = identifierToken;
    	this.verificationCode = verificationCode;
    	this.claimStatus = claimStatus;
    	this.createTime = createTime;
    	this.notifyTime = notifyTime;
    	this.namespaceId = namespaceId;
    	this.regionCode = regionCode;
    	this.updateVersion = updateVersion;
    	this.extraInfo = extraInfo;
    }
}
