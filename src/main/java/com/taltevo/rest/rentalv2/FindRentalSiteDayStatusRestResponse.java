/*
 * Adds a FindRentalSiteDayStatusCommandResponse payload to RestResponseBase, and it stays null
 * until setResponse stores a value.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class FindRentalSiteDayStatusRestResponse extends RestResponseBase {

	private FindRentalSiteDayStatusCommandResponse response;

	public FindRentalSiteDayStatusCommandResponse getResponse() {
		return response;
	}

	public void setResponse(FindRentalSiteDayStatusCommandResponse response) {
		this.response = response;
	}

}
