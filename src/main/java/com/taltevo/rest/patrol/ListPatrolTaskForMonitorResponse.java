/*
 * One page of PatrolTaskForMonitorDTO results together with the anchor for the next page. toString
 * renders the page as JSON.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPatrolTaskForMonitorResponse {

	public List<PatrolTaskForMonitorDTO> tasks;
	
	/**
	 * Has the same Long type as pageAnchor in ListPatrolTaskForMonitorCommand, so its value can be
	 * passed straight back as that field.
	 */
	public Long nextPageAnchor;

	/**
	 * JSON output makes a logged page show its tasks and anchor rather than an object hash.
	 */
	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<PatrolTaskForMonitorDTO> getTasks() {
		return tasks;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setTasks(List<PatrolTaskForMonitorDTO> tasks) {
		this.tasks = tasks;
	}
	
	
}
