/*
 * Holds a required start and end date as Long values and an optional namespace for exporting event
 * statistics.
 */
package com.taltevo.rest.statistics.event;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ExportEventStatsCommand {

	@NotNull
	public Long endDate;
	
	public Integer namespaceId;
	
	@NotNull
	public Long startDate;

	public Long getEndDate() {
		return endDate;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Long getStartDate() {
		return startDate;
	}

	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	@Override
	public String toString() {
		// Delegates to StringHelper.toJsonString instead of the default identity string.
		return StringHelper.toJsonString(this);
	}
}
