/*
 * Response envelope extending RestResponseBase whose response field holds a
 * BatchExemptionLateFeesResponse, the same payload type that BatchExemptionLateFeesRestResponse
 * carries.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.latefee.BatchExemptionLateFeesResponse;

public class BatchDiscountLateFeesRestResponse extends RestResponseBase{
	public BatchExemptionLateFeesResponse response;

	public BatchExemptionLateFeesResponse getResponse() {
		return response;
	}

	public void setResponse(BatchExemptionLateFeesResponse response) {
		this.response = response;
	}
}
