/*
 * Response pairing a list of OrganizationDTO departments with a list of ArchivesContactDTO
 * members. It can be built empty and filled through setters, or built with both lists at once, and
 * toString emits JSON through StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.archives.ArchivesContactDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FindOrgPersonalCommandResponse {
	@ItemType(OrganizationDTO.class)
	public List<OrganizationDTO> departments;
	@ItemType(ArchivesContactDTO.class)
	public List<ArchivesContactDTO> members;

	public FindOrgPersonalCommandResponse() {

	}

	public List<OrganizationDTO> getDepartments() {
		return departments;
	}

	public List<ArchivesContactDTO> getMembers() {
		return members;
	}

	public void setDepartments(List<OrganizationDTO> departments) {
		this.departments = departments;
	}

	public void setMembers(List<ArchivesContactDTO> members) {
		this.members = members;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Takes members first, then departments, the reverse of the field order; swapped arguments
	 * fail to compile because the list element types differ, and both references are stored
	 * without copying.
	 */
	public FindOrgPersonalCommandResponse(List<ArchivesContactDTO> members,
			List<OrganizationDTO> departments) {
		this.members = members;
		this.departments = departments;
	}
}
