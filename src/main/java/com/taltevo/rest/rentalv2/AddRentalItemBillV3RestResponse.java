/*
 * Carries an AddRentalBillItemV3Response payload on top of RestResponseBase, the same payload that
 * GetRentalBillPayInfoV3RestResponse returns.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class AddRentalItemBillV3RestResponse extends RestResponseBase {

	private AddRentalBillItemV3Response response;

	public AddRentalBillItemV3Response getResponse() {
		return response;
	}

	public void setResponse(AddRentalBillItemV3Response response) {
		this.response = response;
	}
}
