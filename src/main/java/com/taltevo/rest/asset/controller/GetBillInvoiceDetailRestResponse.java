/*
 * Response envelope extending RestResponseBase whose public response field holds a
 * GetBillInvoiceDetailResponse from the invoice package, with a plain getter and setter.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.invoice.GetBillInvoiceDetailResponse;

public class GetBillInvoiceDetailRestResponse extends RestResponseBase{
	public GetBillInvoiceDetailResponse response;

	public GetBillInvoiceDetailResponse getResponse() {
		return response;
	}

	public void setResponse(GetBillInvoiceDetailResponse response) {
		this.response = response;
	}
}
