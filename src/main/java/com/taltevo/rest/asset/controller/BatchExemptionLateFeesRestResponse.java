/*
 * Response envelope extending RestResponseBase that carries a BatchExemptionLateFeesResponse in a
 * public field, which also has a matching getter and setter.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.latefee.BatchExemptionLateFeesResponse;

public class BatchExemptionLateFeesRestResponse extends RestResponseBase{
	public BatchExemptionLateFeesResponse response;

	public BatchExemptionLateFeesResponse getResponse() {
		return response;
	}

	public void setResponse(BatchExemptionLateFeesResponse response) {
		this.response = response;
	}
}
