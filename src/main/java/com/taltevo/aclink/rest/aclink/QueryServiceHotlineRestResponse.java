/*
 * Response envelope that adds a QueryServiceHotlineResponse payload, reached through response, to
 * the fields inherited from RestResponseBase.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class QueryServiceHotlineRestResponse extends RestResponseBase {

	public QueryServiceHotlineResponse response;

	public QueryServiceHotlineResponse getResponse() {
		return response;
	}

	public void setResponse(QueryServiceHotlineResponse response) {
		this.response = response;
	}



}
