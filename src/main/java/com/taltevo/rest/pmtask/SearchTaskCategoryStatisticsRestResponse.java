/*
 * Carries one SearchTaskCategoryStatisticsResponse as the payload alongside what RestResponseBase
 * holds, and getResponse returns null until a value is set.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

public class SearchTaskCategoryStatisticsRestResponse extends RestResponseBase{

	private SearchTaskCategoryStatisticsResponse response;

	public SearchTaskCategoryStatisticsResponse getResponse() {
		return response;
	}

	public void setResponse(SearchTaskCategoryStatisticsResponse response) {
		this.response = response;
	}
	
}
