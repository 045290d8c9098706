/*
 * Response envelope extending RestResponseBase whose payload is a BriefBillDTO, stored in the
 * public response field with accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.BriefBillDTO;

public class GetBillInfoForInvoiceRestResponse extends RestResponseBase{
	public BriefBillDTO response;

	public BriefBillDTO getResponse() {
		return response;
	}

	public void setResponse(BriefBillDTO response) {
		this.response = response;
	}
}
