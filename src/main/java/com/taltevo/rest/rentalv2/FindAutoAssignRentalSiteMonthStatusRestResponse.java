/*
 * Carries a FindAutoAssignRentalSiteMonthStatusResponse payload on top of RestResponseBase, read
 * and written through one plain getter and setter pair.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindAutoAssignRentalSiteMonthStatusRestResponse extends RestResponseBase {

	private FindAutoAssignRentalSiteMonthStatusResponse response;

	public FindAutoAssignRentalSiteMonthStatusResponse getResponse() {
		return response;
	}

	public void setResponse(FindAutoAssignRentalSiteMonthStatusResponse response) {
		this.response = response;
	}

}
