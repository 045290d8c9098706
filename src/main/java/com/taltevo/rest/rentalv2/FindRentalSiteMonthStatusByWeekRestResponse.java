/*
 * Adds a FindRentalSiteMonthStatusByWeekCommandResponse payload to RestResponseBase, and it stays
 * null until setResponse stores a value.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindRentalSiteMonthStatusByWeekRestResponse extends RestResponseBase {

	private FindRentalSiteMonthStatusByWeekCommandResponse response;

	public FindRentalSiteMonthStatusByWeekCommandResponse getResponse() {
		return response;
	}

	public void setResponse(FindRentalSiteMonthStatusByWeekCommandResponse response) {
		this.response = response;
	}
}
