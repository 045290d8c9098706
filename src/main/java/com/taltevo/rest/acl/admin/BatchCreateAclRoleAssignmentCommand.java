/*
 * Request body for assigning a set of roles to a set of targets under one owner in a single call.
 * All four fields carry @NotNull, so Bean Validation rejects a request that omits any of them.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class BatchCreateAclRoleAssignmentCommand {
	
	@NotNull
	public Long ownerId;
	
	@NotNull
	public String ownerType;
	
	@NotNull
	public List<Long> roleIds;
	
	@NotNull
	public List<Long> targetIds;

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public List<Long> getRoleIds() {
		return roleIds;
	}

	public List<Long> getTargetIds() {
		return targetIds;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setRoleIds(List<Long> roleIds) {
		this.roleIds = roleIds;
	}

	public void setTargetIds(List<Long> targetIds) {
		this.targetIds = targetIds;
	}
	
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
