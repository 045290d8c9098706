/*
 * Carries a ListPointSystemsResponse as the payload on top of RestResponseBase, and it is null
 * until setResponse stores one.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.point.ListPointSystemsResponse;

public class PointListPointSystemsRestResponse extends RestResponseBase {
	private ListPointSystemsResponse response;

	public ListPointSystemsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointSystemsResponse response) {
		this.response = response;
	}
	
}
