/*
 * Same envelope shape as the by-app variant, carrying a ListStatEventStatResponse for the
 * bottom-navigation listing. Response stays null until it is set.
 */
package com.taltevo.rest.statistics.event.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.statistics.event.ListStatEventStatResponse;

public class EventAdminListEventStatByBottomNavigationRestResponse extends RestResponseBase{

	public ListStatEventStatResponse response;

	public ListStatEventStatResponse getResponse() {
		return response;
	}

	public void setResponse(ListStatEventStatResponse response) {
		this.response = response;
	}
}
