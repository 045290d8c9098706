/*
 * Holds an organization id, a list of job level ids and an app id as a mutable bean. toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.util.StringHelper;

import java.util.List;

public class BatchDeleteJobLevelCommand {

	public Long organizationId;

	public Long getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}

	/**
	 * Kept by reference; null, empty or duplicate ids are not checked here.
	 */
	public List<Long> jobLevelIds;

	public List<Long> getJobLevelIds() {
		return jobLevelIds;
	}

	public void setJobLevelIds(List<Long> jobLevelIds) {
		this.jobLevelIds = jobLevelIds;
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
