/*
 * REST envelope for an unassigned-task listing whose payload reuses the general
 * ListPatrolTasksResponse page type.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class ListPatrolUnAssignTaskRestResponse extends RestResponseBase {
	
	/**
	 * Null until setResponse is called or a deserializer assigns it.
	 */
	public ListPatrolTasksResponse response;

	public ListPatrolTasksResponse getResponse() {
		return response;
	}

	public void setResponse(ListPatrolTasksResponse response) {
		this.response = response;
	}
	
}
