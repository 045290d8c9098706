/*
 * Wraps a GetRenewRentalOrderInfoResponse as the response payload of a RestResponseBase subclass,
 * read and written through plain accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetRenewRentalOrderInfoRestResponse extends RestResponseBase {
	private GetRenewRentalOrderInfoResponse response;

	public GetRenewRentalOrderInfoResponse getResponse() {
		return response;
	}

	public void setResponse(GetRenewRentalOrderInfoResponse response) {
		this.response = response;
	}
}
