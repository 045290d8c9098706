/*
 * Wraps a ListPointRulesResponse from the point package as the payload on top of RestResponseBase.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.point.ListPointRulesResponse;

public class PointListPointRulesRestResponse extends RestResponseBase {
	private ListPointRulesResponse response;

	public ListPointRulesResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointRulesResponse response) {
		this.response = response;
	}
	
}
