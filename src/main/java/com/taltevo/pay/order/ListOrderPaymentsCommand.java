/*
 * Query for order payments on top of the business-system base command: a filter condition, sort
 * specs, an offset and limit for paging, and a countResultSet value.
 */
package com.taltevo.pay.order;

import com.taltevo.discover.ItemType;
import com.taltevo.pay.base.BizSystemBaseCommand;
import com.taltevo.query.QueryCondition;
import com.taltevo.query.SortSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListOrderPaymentsCommand  extends BizSystemBaseCommand {

	private QueryCondition condition;

	@ItemType(SortSpec.class)
    private List<SortSpec> sortSpecs;
	
	/**
	 * Boxed, so null means not given; no defaults are set here.
	 */
	private Long offset;
    private Long limit;
    private Integer countResultSet;
	

	public QueryCondition getCondition() {
		return condition;
	}
	public void setCondition(QueryCondition condition) {
		this.condition = condition;
	}
	
	public List<SortSpec> getSortSpecs() {
		return sortSpecs;
	}
	public void setSortSpecs(List<SortSpec> sortSpecs) {
		this.sortSpecs = sortSpecs;
	}
	/**
	 * Appends rather than replaces: addAll sits outside the if, so setSortSpecs(a) then
	 * setSortSpecs(b) yields [a, b]. If the list came from the List setter and is unmodifiable,
	 * the append throws UnsupportedOperationException.
	 */
	public void setSortSpecs(SortSpec ... sortSpecs) {
        if(this.sortSpecs == null)
            this.sortSpecs = new ArrayList<SortSpec>();
            Collections.addAll(this.sortSpecs, sortSpecs);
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
}
