/*
 * Holds an organization id, a job position id, a list of detail ids and an app id as a mutable
 * bean with plain accessors. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.List;

public class BatchAddOrganizationJobPositionMemberCommand {

	public Long organizationId;
	public Long jobPositionId;
	/**
	 * The list is kept by reference and may be null, empty or hold duplicate ids; nothing here
	 * checks it.
	 */
	public List<Long> detailIds;

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public Long getJobPositionId() {
		return jobPositionId;
	}

	public void setJobPositionId(Long jobPositionId) {
		this.jobPositionId = jobPositionId;
	}

	public List<Long> getDetailIds() {
		return detailIds;
	}

	public void setDetailIds(List<Long> detailIds) {
		this.detailIds = detailIds;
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
