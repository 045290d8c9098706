/*
 * Wraps a single OrganizationDTO. The DTO can be given at construction or set later, and toString
 * renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.util.StringHelper;

public class OrganizationTreeResponse {
	// 公司下级机构树
	public OrganizationDTO organizationDTO;


	public OrganizationTreeResponse() {
	}

	public OrganizationDTO getOrganizationDTO() {
		return organizationDTO;
	}
	
	public void setOrganizationDTO(OrganizationDTO organizationDTO) {
		this.organizationDTO = organizationDTO;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	/**
	 * Stores the given reference without copying and accepts null.
	 */
	public OrganizationTreeResponse(OrganizationDTO organizationDTO) {
		this.organizationDTO = organizationDTO;
	}
}
