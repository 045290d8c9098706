/*
 * Wraps a single Long result in the RestResponseBase envelope; the value may be null.
 */
package com.taltevo.rest.requisition;

import com.taltevo.rest.RestResponseBase;

public class GetRunningRequisitionFlowOldVersionRestResponse extends RestResponseBase {
	
	public Long response;

	public Long getResponse() {
		return response;
	}

	public void setResponse(Long response) {
		this.response = response;
	}
	
}
