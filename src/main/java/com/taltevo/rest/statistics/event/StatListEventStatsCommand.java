/*
 * Request for listing event statistics over a required start and end date, with an optional
 * namespace, sort order and paging. Paging uses an anchor plus a page size, not a page number.
 * Every optional field stays null when the caller omits it, and what each null means is left to
 * whatever reads the command.
 */
package com.taltevo.rest.statistics.event;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class StatListEventStatsCommand {
	
	@NotNull
	public Long endDate;
	
	public Integer namespaceId;
	
	public String order;
	
	public Long pageAnchor;
	
	public Integer pageSize;
	
	@NotNull
	public Long startDate;

	public Long getEndDate() {
		return endDate;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getOrder() {
		return order;
	}

	public Long getPageAnchor() {
		return pageAnchor;
	}

	public Integer getPageSize() {
		return pageSize;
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

	public void setOrder(String order) {
		this.order = order;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
