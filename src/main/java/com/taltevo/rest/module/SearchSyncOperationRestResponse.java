/*
 * Wraps a SearchSyncOperationResponse as the payload of a RestResponseBase result; the payload
 * stays null until it is set.
 */
package com.taltevo.rest.module;

import com.taltevo.rest.RestResponseBase;

public class SearchSyncOperationRestResponse extends RestResponseBase {

	public SearchSyncOperationResponse response;

	public SearchSyncOperationResponse getResponse() {
		return response;
	}

	public void setResponse(SearchSyncOperationResponse response) {
		this.response = response;
	}

}
