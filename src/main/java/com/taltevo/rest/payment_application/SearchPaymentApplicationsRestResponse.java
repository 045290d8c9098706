/*
 * Extends RestResponseBase with a single SearchPaymentApplicationResponse payload; setResponse
 * stores the reference as given, including null.
 */
package com.taltevo.rest.payment_application;

import com.taltevo.rest.RestResponseBase;

public class SearchPaymentApplicationsRestResponse extends RestResponseBase {

	private SearchPaymentApplicationResponse response;
	
	public SearchPaymentApplicationsRestResponse() {
	}

	public SearchPaymentApplicationResponse getResponse() {
		return response;
	}

	public void setResponse(SearchPaymentApplicationResponse response) {
		this.response = response;
	}
	
}
