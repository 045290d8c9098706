/*
 * Carries a ListPointLogsResponse from the promotion pointlogs package as the payload on top of
 * RestResponseBase, and it is null until set.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointlogs.ListPointLogsResponse;

public class PointListManuallyPointLogsRestResponse extends RestResponseBase {
	private ListPointLogsResponse response;

	public ListPointLogsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointLogsResponse response) {
		this.response = response;
	}
	
}
