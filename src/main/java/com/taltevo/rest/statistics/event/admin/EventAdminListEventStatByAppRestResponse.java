/*
 * REST envelope for the by-app event statistics listing. RestResponseBase supplies the shared
 * envelope, and the response field carries the ListStatEventStatResponse payload, null until set.
 */
package com.taltevo.rest.statistics.event.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.statistics.event.ListStatEventStatResponse;

public class EventAdminListEventStatByAppRestResponse extends RestResponseBase{

	public ListStatEventStatResponse response;

	public ListStatEventStatResponse getResponse() {
		return response;
	}

	public void setResponse(ListStatEventStatResponse response) {
		this.response = response;
	}
}
