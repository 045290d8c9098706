/*
 * Request for organization members, scoped by namespace, app, owner, organization id and pm id,
 * with an optional keyword and an owner token. It extends Object directly and does not override
 * toString, so printing it gives the default class-and-hash text, not the JSON form.
 */
package com.taltevo.rest.visitorsys;

public class ListOrganizationMembersCommand {
	public Integer namespaceId;

	public Long appId;

	public String ownerType;

	public Long ownerId;
	
	public Long organizationId;
	
	public String keyWord;
	
	public Long pmId;
	
	/**
	 * The token string is carried as is; this class neither parses nor checks it.
	 */
	public String ownerToken;

	public Long getAppId() {
		return appId;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}


	public Long getOrganizationId() {
		return organizationId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerToken() {
		return ownerToken;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getPmId() {
		return pmId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerToken(String ownerToken) {
		this.ownerToken = ownerToken;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPmId(Long pmId) {
		this.pmId = pmId;
	}
	

}
