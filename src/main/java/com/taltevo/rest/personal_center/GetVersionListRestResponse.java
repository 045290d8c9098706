/*
 * Extends RestResponseBase with one ListVersionListResponse payload, which getResponse returns as
 * last set, null by default.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

public class GetVersionListRestResponse extends RestResponseBase {

	private ListVersionListResponse response;

	public GetVersionListRestResponse() {
	}

	public ListVersionListResponse getResponse() {
		return response;
	}

	public void setResponse(ListVersionListResponse response) {
		this.response = response;
	}
	
}
