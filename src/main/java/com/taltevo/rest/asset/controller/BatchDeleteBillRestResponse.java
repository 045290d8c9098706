/*
 * Response envelope extending RestResponseBase; the public response field, also reachable through
 * its getter and setter, holds a BatchDeleteBillResponse.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.bill.BatchDeleteBillResponse;

public class BatchDeleteBillRestResponse extends RestResponseBase {
	public BatchDeleteBillResponse response;

	public BatchDeleteBillResponse getResponse() {
		return response;
	}

	public void setResponse(BatchDeleteBillResponse response) {
		this.response = response;
	}

}
