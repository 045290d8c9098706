/*
 * Extends RestResponseBase with one ListPaymentApplicationByContractResponse payload, held by
 * reference and returned unchanged by getResponse; it is null until setResponse runs.
 */
package com.taltevo.rest.payment_application;

import com.taltevo.rest.RestResponseBase;

public class ListPaymentApplicationByContractRestResponse extends RestResponseBase {

	private ListPaymentApplicationByContractResponse response;
	
	public ListPaymentApplicationByContractRestResponse() {
	}

	public ListPaymentApplicationByContractResponse getResponse() {
		return response;
	}

	public void setResponse(ListPaymentApplicationByContractResponse response) {
		this.response = response;
	}

}
