/*
 * Mutable command holding a job position id, an organization id, an app id and a list of detail
 * ids, all nullable, with plain accessors and a JSON toString through StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class BatchRemoveMembersFromJobPositionCommand {

	public Long jobPositionId;
	public Long organizationId;
	public Long appId;
	
	/**
	 * Declares Long as the element type of detailIds, which the erased List type does not carry at
	 * runtime.
	 */
	@ItemType(Long.class)
	public List<Long> detailIds;
	
	public Long getAppId() {
		return appId;
	}
	public List<Long> getDetailIds() {
		return detailIds;
	}
	public Long getJobPositionId() {
		return jobPositionId;
	}
	public Long getOrganizationId() {
		return organizationId;
	}
	public void setAppId(Long appId) {
		this.appId = appId;
	}
	/**
	 * Stores the caller's list reference as given, without copying.
	 */
	public void setDetailIds(List<Long> detailIds) {
		this.detailIds = detailIds;
	}
	public void setJobPositionId(Long jobPositionId) {
		this.jobPositionId = jobPositionId;
	}
	public void setOrganizationId(Long organizationId) {
		this.organizationId = organizationId;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}
