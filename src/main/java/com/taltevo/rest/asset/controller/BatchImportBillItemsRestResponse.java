/*
 * Response envelope extending RestResponseBase; its public response field holds the
 * BatchImportBillItemsResponse payload, which the accessors below read and write.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.billItem.BatchImportBillItemsResponse;

public class BatchImportBillItemsRestResponse extends RestResponseBase {
	public BatchImportBillItemsResponse response;

	public BatchImportBillItemsResponse getResponse() {
		return response;
	}

	public void setResponse(BatchImportBillItemsResponse response) {
		this.response = response;
	}
}
