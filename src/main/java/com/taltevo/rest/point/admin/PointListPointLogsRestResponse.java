/*
 * Carries a ListPointLogsResponse payload on top of RestResponseBase through a plain getter and
 * setter, and it is null until set.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointlogs.ListPointLogsResponse;

public class PointListPointLogsRestResponse extends RestResponseBase {
	private ListPointLogsResponse response;

	public ListPointLogsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointLogsResponse response) {
		this.response = response;
	}
}
