/*
 * Carries a FindAutoAssignRentalSiteMonthStatusByWeekResponse payload on top of RestResponseBase,
 * read and written through one plain getter and setter pair.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindAutoAssignRentalSiteMonthStatusByWeekRestResponse extends RestResponseBase {

	private FindAutoAssignRentalSiteMonthStatusByWeekResponse response;

	public FindAutoAssignRentalSiteMonthStatusByWeekResponse getResponse() {
		return response;
	}

	public void setResponse(FindAutoAssignRentalSiteMonthStatusByWeekResponse response) {
		this.response = response;
	}
}
