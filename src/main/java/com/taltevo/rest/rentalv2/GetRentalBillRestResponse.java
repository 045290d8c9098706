/*
 * Wraps a single RentalBillDTO as the response payload, added to the shared RestResponseBase
 * fields.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetRentalBillRestResponse extends RestResponseBase {

	private RentalBillDTO response;

	public RentalBillDTO getResponse() {
		return response;
	}

	public void setResponse(RentalBillDTO response) {
		this.response = response;
	}
}
