/*
 * Extends RestResponseBase with a single PaymentCardHotlineDTO payload, which is null until
 * setResponse stores one.
 */
package com.taltevo.rest.payment;

import com.taltevo.rest.RestResponseBase;

public class GetHotlineRestResponse extends RestResponseBase {

	private PaymentCardHotlineDTO response;

	public GetHotlineRestResponse() {
	}

	public PaymentCardHotlineDTO getResponse() {
		return response;
	}

	public void setResponse(PaymentCardHotlineDTO response) {
		this.response = response;
	}
	
}
