/*
 * Reuses AddRentalBillItemV3Response as its payload, the same type that
 * AddRentalItemBillV3RestResponse carries, on top of RestResponseBase.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetRentalBillPayInfoV3RestResponse extends RestResponseBase {
	private AddRentalBillItemV3Response response;

	public AddRentalBillItemV3Response getResponse() {
		return response;
	}

	public void setResponse(AddRentalBillItemV3Response response) {
		this.response = response;
	}
}
