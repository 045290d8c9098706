/*
 * Carries an AddRentalBillItemV2Response payload on top of RestResponseBase, read and written
 * through plain accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class AddRentalItemBillV2RestResponse extends RestResponseBase {

	private AddRentalBillItemV2Response response;

	public AddRentalBillItemV2Response getResponse() {
		return response;
	}

	public void setResponse(AddRentalBillItemV2Response response) {
		this.response = response;
	}
}
