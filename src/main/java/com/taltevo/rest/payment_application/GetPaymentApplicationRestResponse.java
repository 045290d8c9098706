/*
 * Carries one PaymentApplicationDTO on top of RestResponseBase; the implicit default constructor
 * leaves it null until setResponse runs.
 */
package com.taltevo.rest.payment_application;

import com.taltevo.rest.RestResponseBase;

public class GetPaymentApplicationRestResponse extends RestResponseBase {

	private PaymentApplicationDTO response;

	public PaymentApplicationDTO getResponse() {
		return response;
	}

	public void setResponse(PaymentApplicationDTO response) {
		this.response = response;
	}
	
}
