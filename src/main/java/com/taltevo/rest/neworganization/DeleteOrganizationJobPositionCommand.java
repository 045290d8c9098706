/*
 * Holds an organization id, a list of ids and an app id as a mutable bean. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeleteOrganizationJobPositionCommand {

	public Long organizationId;

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	/**
	 * Kept by reference; null, empty or duplicate ids pass through unchecked.
	 */
	public List<Long> ids;

	public List<Long> getIds() {
		return ids;
	}

	public void setIds(List<Long> ids) {
		this.ids = ids;
	}

	public Long appId;

	public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
