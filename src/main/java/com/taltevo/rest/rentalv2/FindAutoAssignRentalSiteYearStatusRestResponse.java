/*
 * Carries a FindAutoAssignRentalSiteYearStatusResponse payload on top of RestResponseBase, read
 * and written through one plain getter and setter pair.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindAutoAssignRentalSiteYearStatusRestResponse extends RestResponseBase {

	private FindAutoAssignRentalSiteYearStatusResponse response;

	public FindAutoAssignRentalSiteYearStatusResponse getResponse() {
		return response;
	}

	public void setResponse(FindAutoAssignRentalSiteYearStatusResponse response) {
		this.response = response;
	}

}
