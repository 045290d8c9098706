/*
 * Request holding only an organization id, with no toString override.
 */
package com.taltevo.rest.user;

public class GetUserAndOrganizatinoInfoCommand {
	public Long organizationId;

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

}
