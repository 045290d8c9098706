/*
 * Request body for adding organization administrators within a namespace, app, owner and community
 * scope, carrying the admins as a list of VisitorSysOrgAdminDTO. Fields are public, and the
 * accessors pass values through unchanged.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateOrgAdminCommand {
	public Integer namespaceId;

	public Long appId;

	public String ownerType;

	public Long ownerId;

	public Long communityId;
	
	/**
	 * The list reference is stored and returned as is, without a copy or a null check.
	 */
	public List<VisitorSysOrgAdminDTO> admins;

	public List<VisitorSysOrgAdminDTO> getAdmins() {
		return admins;
	}

	public Long getAppId() {
		return appId;
	}

	public Long getCommunityId() {
		return communityId;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setAdmins(List<VisitorSysOrgAdminDTO> admins) {
		this.admins = admins;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	
    @Override
    public String toString() {
        // Gives the JSON form through StringHelper, with the admins included.
        return StringHelper.toJsonString(this);
    }

}
