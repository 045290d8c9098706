/*
 * One page of visitor-system tasks with the next page's anchor and a total count, printed as JSON.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListVisitorSysTasksResponse {
	public Integer nextPageAnchor;

	/**
	 * Stored and returned as the same list reference, without copying.
	 */
	public List<VisitorSysTaskDTO> tasks;

	/**
	 * Boxed, so a missing count is null rather than 0.
	 */
	public Integer totalNum;

	public Integer getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<VisitorSysTaskDTO> getTasks() {
		return tasks;
	}

	public Integer getTotalNum() {
		return totalNum;
	}

	public void setNextPageAnchor(Integer nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setTasks(List<VisitorSysTaskDTO> tasks) {
		this.tasks = tasks;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}
	
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
