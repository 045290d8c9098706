/*
 * Returns pay information as a PreOrderDTO from the order package, held as the response payload on
 * RestResponseBase.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

public class GetRentalBillPayInfoV2RestResponse extends RestResponseBase {
	private PreOrderDTO response;

	public PreOrderDTO getResponse() {
		return response;
	}

	public void setResponse(PreOrderDTO response) {
		this.response = response;
	}
}
