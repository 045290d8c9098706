/*
 * Carries a GetCancelOrderTipResponse payload on top of the shared RestResponseBase fields through
 * plain accessors.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

public class GetCancelOrderTipRestResponse extends RestResponseBase {
	private GetCancelOrderTipResponse response;

	public GetCancelOrderTipResponse getResponse() {
		return response;
	}

	public void setResponse(GetCancelOrderTipResponse response) {
		this.response = response;
	}
}
