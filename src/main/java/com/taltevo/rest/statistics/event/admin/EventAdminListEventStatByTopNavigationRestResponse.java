/*
 * Envelope for the top-navigation listing. It matches its by-app and bottom-navigation siblings
 * field for field and differs only in class name.
 */
package com.taltevo.rest.statistics.event.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.statistics.event.ListStatEventStatResponse;

public class EventAdminListEventStatByTopNavigationRestResponse extends RestResponseBase{

	public ListStatEventStatResponse response;

	public ListStatEventStatResponse getResponse() {
		return response;
	}

	public void setResponse(ListStatEventStatResponse response) {
		this.response = response;
	}
}
