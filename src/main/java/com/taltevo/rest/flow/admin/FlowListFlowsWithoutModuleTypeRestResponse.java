/*
 * Response envelope extending RestResponseBase that carries one ListFlowBriefResponse in its
 * public response field, with a getter and setter that only read or assign it.
 */
package com.taltevo.rest.flow.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.ListFlowBriefResponse;

public class FlowListFlowsWithoutModuleTypeRestResponse extends RestResponseBase {

	public ListFlowBriefResponse response;

	public ListFlowBriefResponse getResponse() {
		return response;
	}

	public void setResponse(ListFlowBriefResponse response) {
		this.response = response;
	}
	
	

}
