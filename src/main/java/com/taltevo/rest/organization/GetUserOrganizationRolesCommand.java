/*
 * Command carrying only a nullable organization id, with an explicit no-arg constructor and a
 * plain accessor pair.
 */
package com.taltevo.rest.organization;

public class GetUserOrganizationRolesCommand {

	public Long organizationId;

	public GetUserOrganizationRolesCommand() {

	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

}
