/*
 * One page of PatrolTaskDTO tasks with the anchor for the next page. Unlike the monitor response,
 * it does not override toString, so printing it gives Object's default text.
 */
package com.taltevo.rest.patrol;

import java.util.List;

public class ListPatrolTasksResponse {

	public List<PatrolTaskDTO> tasks;
	
	/**
	 * A Long of the same type as the pageAnchor fields of the list commands, so it can be sent
	 * back as the next request's anchor.
	 */
	public Long nextPageAnchor;

	public Long getNextPageAnchor() {
		return nextPageAnchor;
	}

	public List<PatrolTaskDTO> getTasks() {
		return tasks;
	}

	public void setNextPageAnchor(Long nextPageAnchor) {
		this.nextPageAnchor = nextPageAnchor;
	}

	public void setTasks(List<PatrolTaskDTO> tasks) {
		this.tasks = tasks;
	}
	
	
}
