/*
 * Wraps the admin package's GetHalfDayRentalTimeIntervalResponse in the RestResponseBase envelope.
 * It adds only the response field and its accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.admin.GetHalfDayRentalTimeIntervalResponse;

public class GetHalfDayRentalTimeIntervalRestResponse extends RestResponseBase {
	public GetHalfDayRentalTimeIntervalResponse response;

	public GetHalfDayRentalTimeIntervalRestResponse() {
	}

	public GetHalfDayRentalTimeIntervalResponse getResponse() {
		return response;
	}

	public void setResponse(GetHalfDayRentalTimeIntervalResponse response) {
		this.response = response;
	}
}
