/*
 * Response envelope extending RestResponseBase that carries one ListAbnormalFlowCasesResponse in
 * its public response field, with a getter and setter that only read or assign it.
 */
package com.taltevo.rest.flow.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.ListAbnormalFlowCasesResponse;

public class FlowListAbnormalFlowCasesRestResponse extends RestResponseBase {

	public ListAbnormalFlowCasesResponse response;

	public ListAbnormalFlowCasesResponse getResponse() {
		return response;
	}

	public void setResponse(ListAbnormalFlowCasesResponse response) {
		this.response = response;
	}
	
	
	
}
