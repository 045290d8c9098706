/*
 * Command holding a contact token, an app key and an organization id, with plain getters and
 * setters and no validation.
 */
package com.taltevo.rest.organization;

public class FindArchiveByContactTokenCommand {
	public String contactToken;
	public String appKey;
	public Long organizationId;
	
	/**
	 * Explicit no-arg constructor; every field starts null.
	 */
	public FindArchiveByContactTokenCommand() {
		
	}

	public String getAppKey() {
		return appKey;
	}

	public String getContactToken() {
		return contactToken;
	}

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setContactToken(String contactToken) {
		this.contactToken = contactToken;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	
}
