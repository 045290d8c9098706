/*
 * Holds a SearchTasksResponse payload on top of RestResponseBase through a plain getter and
 * setter, and it is null by default.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

public class SearchTasksWithoutAuthRestResponse extends RestResponseBase{

	private SearchTasksResponse response;

	public SearchTasksResponse getResponse() {
		return response;
	}

	public void setResponse(SearchTasksResponse response) {
		this.response = response;
	}
	
}
