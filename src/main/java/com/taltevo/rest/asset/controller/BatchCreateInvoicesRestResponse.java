/*
 * Response envelope extending RestResponseBase whose public response field holds the
 * BatchCreateInvoicesResponse payload; the getter and setter read and write that same field.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.BatchCreateInvoicesResponse;

public class BatchCreateInvoicesRestResponse extends RestResponseBase{
	public BatchCreateInvoicesResponse response;

	public BatchCreateInvoicesResponse getResponse() {
		return response;
	}

	public void setResponse(BatchCreateInvoicesResponse response) {
		this.response = response;
	}
}
