/*
 * Holds an organization id, a job level id, a list of detail ids and an app id as a mutable bean
 * with plain accessors. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.List;

public class BatchDeleteJobLevelMemberCommand {

	public Long organizationId;
	public Long jobLevelId;
	/**
	 * The list is kept by reference and may be null, empty or hold duplicates; nothing here checks
	 * it.
	 */
	public List<Long> detailIds;

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	public Long getJobLevelId() {
		return jobLevelId;
	}

	public void setJobLevelId(Long jobLevelId) {
		this.jobLevelId = jobLevelId;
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
