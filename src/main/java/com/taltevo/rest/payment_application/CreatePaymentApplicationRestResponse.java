/*
 * Extends RestResponseBase with a single PaymentApplicationDTO payload, set through setResponse
 * and left null if it is never called.
 */
package com.taltevo.rest.payment_application;

import com.taltevo.rest.RestResponseBase;

public class CreatePaymentApplicationRestResponse extends RestResponseBase {

	private PaymentApplicationDTO response;

	public CreatePaymentApplicationRestResponse() {
	}

	public PaymentApplicationDTO getResponse() {
		return response;
	}

	public void setResponse(PaymentApplicationDTO response) {
		this.response = response;
	}
	
}
