/*
 * Pairs an owner, given by id and type, and a module extra string with the privilege ids that
 * belong to it.
 */
package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class ListAuthorizationByPrivilegeDTO {
	public Long ownerId;
	public String ownerType;
	public String moduleExtra;
	public List<Long> privilegeIds;
	
	/**
	 * Starts privilegeIds as an empty ArrayList so callers can add to it without a null check; the
	 * other fields stay null.
	 */
	public ListAuthorizationByPrivilegeDTO() {
		super();
		this.privilegeIds = new ArrayList<>();
	}

	public String getModuleExtra() {
		return moduleExtra;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public List<Long> getPrivilegeIds() {
		return privilegeIds;
	}

	public void setModuleExtra(String moduleExtra) {
		this.moduleExtra = moduleExtra;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	/**
	 * Replaces the initial list with the caller's reference, which may also put it back to null.
	 */
	public void setPrivilegeIds(List<Long> privilegeIds) {
		this.privilegeIds = privilegeIds;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	

}
