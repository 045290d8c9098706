/*
 * Response envelope extending RestResponseBase that carries an InvoiceBillDTO from the invoice
 * package, unlike GetBillInfoForInvoiceRestResponse, which carries a BriefBillDTO.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.invoice.InvoiceBillDTO;

public class GetBillInfoForInvoiceUpdateRestResponse extends RestResponseBase{
	public InvoiceBillDTO response;

	public InvoiceBillDTO getResponse() {
		return response;
	}

	public void setResponse(InvoiceBillDTO response) {
		this.response = response;
	}
}
