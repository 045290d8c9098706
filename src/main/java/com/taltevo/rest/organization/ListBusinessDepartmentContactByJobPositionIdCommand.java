/*
 * Holds the same fields as ListBusinessDepartmentCommand plus a jobPositionId: organization, owner
 * type and id, origin, module and a list of group type strings; toString gives JSON through
 * StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListBusinessDepartmentContactByJobPositionIdCommand {
	
public Long organizationId;
	
	public String ownerType;
	
	public Long ownerId;
	
	public Long originId;
	
	public Long moduleId;
	
	/**
	 * jobPositionId is the only field absent from ListBusinessDepartmentCommand; the two classes
	 * share no supertype, so copying between them has to go field by field.
	 */
	public Long jobPositionId;
	
	/**
	 * ItemType declares String as the element type of groupTypes; setGroupTypes keeps the caller's
	 * list reference without copying, so later changes to that list show up here.
	 */
	@ItemType(String.class)
	public List<String> groupTypes;

	public List<String> getGroupTypes() {
		return groupTypes;
	}

	public Long getJobPositionId() {
		return jobPositionId;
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

	public void setJobPositionId(Long jobPositionId) {
		this.jobPositionId = jobPositionId;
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
