/*
 * Wraps a QueryAccessResultViewsResponse in a RestResponseBase reply through one public response
 * field with a plain getter and setter.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.QueryAccessResultViewsResponse;

public class AclinkQueryAccessResultViewsRestResponse extends RestResponseBase {
	public QueryAccessResultViewsResponse response;

	public QueryAccessResultViewsResponse getResponse() {
		return response;
	}

	public void setResponse(QueryAccessResultViewsResponse response) {
		this.response = response;
	}
}
