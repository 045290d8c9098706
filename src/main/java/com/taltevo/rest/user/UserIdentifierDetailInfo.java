/*
 * Data holder for one user identifier record. It holds the owner, the identifier type and token, a
 * verification code, a claim status, timestamps, a namespace, a region and extra information.
 * Three constructors are offered: an empty one, a field-by-field copy, and one that takes every
 * value in field order. toString writes all eleven fields in the same order as the full
 * constructor.
 */
package com.taltevo.rest.user;

import java.sql.Timestamp;

public class UserIdentifierDetailInfo {
	public Long    id;
    public Long    ownerUid;
    public Byte    identifierType;
    public String  identifierToken;
    public String  verificationCode;
    public Byte    claimStatus;
    public Timestamp createTime;
    public Timestamp notifyTime;
	public Integer namespaceId;
	public Integer regionCode;
	public String extraInfo;

	/**
	 * Leaves every field null, to be filled through the setters.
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

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	/**
	 * Null fields print as "null", and String values are written without quotes, so a comma inside
	 * a value cannot be told apart from the separators.
	 */
	public String toString() {
		return "EhUserIdentifiers (" + id + ", " + ownerUid + ", "
				+ identifierType + ", " + identifierToken + ", "
				+ verificationCode + ", " + claimStatus + ", " + createTime
				+ ", " + notifyTime + ", " + namespaceId + ", " + regionCode
				+ ", " + extraInfo + ")";
	}

	/**
	 * Makes a shallow copy. Both objects share the Timestamp instances, which are mutable, so
	 * changing one object's time through its reference changes the copy's time too. A null
	 * argument throws a NullPointerException when the first field is read.
	 */
	public UserIdentifierDetailInfo(UserIdentifierDetailInfo userIdentifiers) {
		this.id = userIdentifiers.id;
		this.ownerUid = userIdentifiers.ownerUid;
		this.identifierType = userIdentifiers.identifierType;
		this.identifierToken = userIdentifiers.identifierToken;
		this.verificationCode = userIdentifiers.verificationCode;
		this.claimStatus = userIdentifiers.claimStatus;
		this.createTime = userIdentifiers.createTime;
		this.notifyTime = userIdentifiers.notifyTime;
		this.namespaceId = userIdentifiers.namespaceId;
		this.regionCode = userIdentifiers.regionCode;
		this.extraInfo = userIdentifiers.extraInfo;
	}

	/**
	 * The parameters follow the field order used in toString: id, ownerUid, identifierType,
	 * identifierToken, verificationCode, claimStatus, createTime, notifyTime, namespaceId,
	 * regionCode, extraInfo. No value is checked.
	 */
	public UserIdentifierDetailInfo(Long id, Long ownerUid,
			Byte identifierType, String identifierToken,
			String verificationCode, Byte claimStatus, Timestamp createTime,
			Timestamp notifyTime, Integer namespaceId, Integer regionCode,
			String extraInfo) {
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
		this.extraInfo = extraInfo;
	}
}
