/*
 * Paging query request for audit events: a QueryCondition filter, offset and limit for the page
 * window, an Integer countResultSet and an ordered list of SortSpec entries.
 */
package com.taltevo.rest.promotion.audit;

import com.taltevo.query.QueryCondition;
import com.taltevo.query.SortSpec;

import java.util.List;

public class ListAuditEventsCommand {
	public QueryCondition condition;
	
	/**
	 * Boxed Longs, so null is allowed; this class checks no bounds.
	 */
	public Long offset;
	public Long limit;
	
	public Integer countResultSet;
	
	/**
	 * The setter stores the caller's list reference, so later changes the caller makes to that
	 * list show through here.
	 */
	public List<SortSpec> sortSpecs;
	
	public QueryCondition getCondition() {
		return condition;
	}
	public void setCondition(QueryCondition condition) {
		this.condition = condition;
	}
	public Long getOffset() {
		return offset;
	}
	public void setOffset(Long offset) {
		this.offset = offset;
	}
	public Long getLimit() {
		return limit;
	}
	public void setLimit(Long limit) {
		this.limit = limit;
	}
	public Integer getCountResultSet() {
		return countResultSet;
	}
	public void setCountResultSet(Integer countResultSet) {
		this.countResultSet = countResultSet;
	}
	public List<SortSpec> getSortSpecs() {
		return sortSpecs;
	}
	public void setSortSpecs(List<SortSpec> sortSpecs) {
		this.sortSpecs = sortSpecs;
	}
}
