/*
 * Request body for listing role assignments under an owner, optionally narrowed by role and
 * keywords and split into pages. Only ownerType and ownerId are required by Bean Validation.
 */
package com.taltevo.rest.acl.admin;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListAclRoleAssignmentsCommand {
	
	@NotNull
	public String ownerType;
	
	@NotNull
	public Long ownerId;
	
	/**
	 * roleId, keywords, pageAnchor and pageSize carry no constraints, so each may be null and the
	 * handling code must pick its own defaults.
	 */
	public Long roleId;
	
	public String keywords;
	
	public Long pageAnchor;
	
	/**
	 * The page size is a boxed Integer, so no range or null check happens here.
	 */
	public Integer pageSize;
	
	public ListAclRoleAssignmentsCommand() {
	}

	public String getKeywords() {
		return keywords;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}
	
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
