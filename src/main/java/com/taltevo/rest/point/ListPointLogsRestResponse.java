/*
 * Holds a ListPointLogsResponse payload on top of RestResponseBase, shaped the same as
 * ListPointLogsForMallRestResponse, and it is null until set.
 */
package com.taltevo.rest.point;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointlogs.ListPointLogsResponse;

public class ListPointLogsRestResponse extends RestResponseBase {
	
	private ListPointLogsResponse response;

	public ListPointLogsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointLogsResponse response) {
		this.response = response;
	}
	
}
