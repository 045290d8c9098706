/*
 * Adds a FindRentalSiteYearStatusCommandResponse payload to RestResponseBase, and it stays null
 * until setResponse stores a value.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindRentalSiteYearStatusRestResponse extends RestResponseBase {

	private FindRentalSiteYearStatusCommandResponse response;

	public FindRentalSiteYearStatusCommandResponse getResponse() {
		return response;
	}

	public void setResponse(FindRentalSiteYearStatusCommandResponse response) {
		this.response = response;
	}

}
