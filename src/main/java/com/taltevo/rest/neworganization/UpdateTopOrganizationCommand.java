/*
 * Carries five nullable values, two ids and three strings, in public fields with getters and
 * setters and no validation. No constructor is declared, so the default one leaves every field
 * null until it is set. toString returns whatever StringHelper.toJsonString produces.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

public class UpdateTopOrganizationCommand {

	public Long id;
	
	public String organizationNo;
	
	public Long managerDetailId;
	
	public String name;
	
	/**
	 * Free string. Nothing here checks it against a fixed set of values.
	 */
	public String groupType;

	public String getGroupType() {
		return groupType;
	}

	public Long getId() {
		return id;
	}

	public Long getManagerDetailId() {
		return managerDetailId;
	}

	public String getName() {
		return name;
	}

	public String getOrganizationNo() {
		return organizationNo;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setManagerDetailId(Long managerDetailId) {
		this.managerDetailId = managerDetailId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrganizationNo(String organizationNo) {
		this.organizationNo = organizationNo;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
