/*
 * Command holding an organization id, an owner type and id, an origin id, a module id and a list
 * of group type strings, all nullable, with a JSON toString through StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBusinessDepartmentCommand {

	public Long organizationId;
	/**
	 * A free String rather than an enum, so its values are not checked here.
	 */
	public String ownerType;
	public Long ownerId;
	public Long originId;
	public Long moduleId;
	/**
	 * Names String as the element type of groupTypes; the setter stores the caller's list as
	 * given, so null and an empty list stay distinct.
	 */
	@ItemType(String.class)
	public List<String> groupTypes;
	public List<String> getGroupTypes() {
		return groupTypes;
	}
	public Long getModuleId() {
		return moduleId;
	}
	public Long getOrganizationId() {
		return organizationId;
	}
	public Long getOriginId() {
		return originId;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public String getOwnerType() {
		return ownerType;
	}
	public void setGroupTypes(List<String> groupTypes) {
		this.groupTypes = groupTypes;
	}
	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	public void setOriginId(Long originId) {
		this.originId = originId;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
