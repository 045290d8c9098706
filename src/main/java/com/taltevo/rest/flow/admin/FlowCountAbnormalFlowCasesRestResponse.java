/*
 * Response envelope extending RestResponseBase that carries one CountAbnormalFlowCasesResponse in
 * its public response field, with a getter and setter that only read or assign it.
 */
package com.taltevo.rest.flow.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.CountAbnormalFlowCasesResponse;

public class FlowCountAbnormalFlowCasesRestResponse extends RestResponseBase {

	public CountAbnormalFlowCasesResponse response;

	public CountAbnormalFlowCasesResponse getResponse() {
		return response;
	}

	public void setResponse(CountAbnormalFlowCasesResponse response) {
		this.response = response;
	}
	
}
