/*
 * Response envelope extending RestResponseBase that carries a GetBillsForInvoiceResponse; the
 * getter and setter add no logic over the public response field.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.invoice.GetBillsForInvoiceResponse;

public class GetBillsForInvoiceRestResponse extends RestResponseBase {
	public GetBillsForInvoiceResponse response;

	public GetBillsForInvoiceResponse getResponse() {
		return response;
	}

	public void setResponse(GetBillsForInvoiceResponse response) {
		this.response = response;
	}
}
