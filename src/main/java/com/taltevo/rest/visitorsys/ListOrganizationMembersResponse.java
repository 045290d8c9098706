/*
 * Wraps a list of BaseOrganizationMemberDTO entries; it has no paging fields and no toString
 * override.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.discover.ItemType;

import java.util.List;

public class ListOrganizationMembersResponse {
	/**
	 * ItemType supplies the element class that generic erasure removes.
	 */
	@ItemType(BaseOrganizationMemberDTO.class)
	public List<BaseOrganizationMemberDTO> organizationMembers;

	public List<BaseOrganizationMemberDTO> getOrganizationMembers() {
		return organizationMembers;
	}

	public void setOrganizationMembers(List<BaseOrganizationMemberDTO> organizationMembers) {
		this.organizationMembers = organizationMembers;
	}
	
	

}
