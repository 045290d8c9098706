/*
 * Response envelope extending RestResponseBase whose payload is a ListGeneralBillsResponse, stored
 * in a public field and exposed through a plain getter and setter.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ListGeneralBillsResponse;

public class CreateGeneralBillRestResponse extends RestResponseBase {
	public ListGeneralBillsResponse response;

	public ListGeneralBillsResponse getResponse() {
		return response;
	}

	public void setResponse(ListGeneralBillsResponse response) {
		this.response = response;
	}
}
