/*
 * Response envelope extending RestResponseBase whose payload is typed as a single ListBillsDTO,
 * held in a public field with accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.ListBillsDTO;

public class CreateBillRestResponse extends RestResponseBase {
	public ListBillsDTO response;

	public ListBillsDTO getResponse() {
		return response;
	}

	public void setResponse(ListBillsDTO response) {
		this.response = response;
	}

}
