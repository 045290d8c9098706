/*
 * Wraps a RentalOrderDTO as the response payload, the same type that
 * CompleteRentalOrderRestResponse returns.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetRentalOrderDetailRestResponse extends RestResponseBase {
	private RentalOrderDTO response;

	public RentalOrderDTO getResponse() {
		return response;
	}

	public void setResponse(RentalOrderDTO response) {
		this.response = response;
	}
}
