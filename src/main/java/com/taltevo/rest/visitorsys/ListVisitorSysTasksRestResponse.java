/*
 * Wraps a ListVisitorSysTasksResponse page as the payload of the common REST response base type.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.rest.RestResponseBase;

public class ListVisitorSysTasksRestResponse extends RestResponseBase {

	public ListVisitorSysTasksResponse response;

	public ListVisitorSysTasksResponse getResponse() {
		return response;
	}

	public void setResponse(ListVisitorSysTasksResponse response) {
		this.response = response;
	}

}
