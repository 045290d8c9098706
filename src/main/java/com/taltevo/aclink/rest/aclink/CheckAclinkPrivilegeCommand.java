/*
 * Request holder for a privilege check. It carries the owner id and type, the organization,
 * community and app ids, and the privilege type as a string. CheckAclinkPrivilegeRequest and
 * CheckMgmtAuthRequest both send it, and toString emits it as JSON.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class CheckAclinkPrivilegeCommand {
	public Long ownerId;
	public Byte ownerType;
	public Long organizationId;
	public Long communityId;
	public Long appId;
	/**
	 * privilegeType is an unchecked String, so any value, including null or empty, is sent as
	 * given.
	 */
	public String privilegeType;
	public Long getAppId() {
		return appId;
	}
	public Long getCommunityId() {
		return communityId;
	}
	public Long getOrganizationId() {
		return organizationId;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public Byte getOwnerType() {
		return ownerType;
	}
	public String getPrivilegeType() {
		return privilegeType;
	}
	public void setAppId(Long appId) {
		this.appId = appId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}
	public void setPrivilegeType(String privilegeType) {
		this.privilegeType = privilegeType;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
