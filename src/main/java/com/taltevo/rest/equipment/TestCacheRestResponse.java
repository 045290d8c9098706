/*
 * Carries a ListTaskCategoriesResponse payload in a REST reply that takes its other fields from
 * RestResponseBase.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.ListTaskCategoriesResponse;

public class TestCacheRestResponse extends RestResponseBase {
	
	public ListTaskCategoriesResponse response;

	public ListTaskCategoriesResponse getResponse() {
		return response;
	}

	public void setResponse(ListTaskCategoriesResponse response) {
		this.response = response;
	}
}
