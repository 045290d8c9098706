/*
 * Returns a FlowCaseTrackWithFormValueDTO, that is a form value plus its track records, as the
 * response of a REST result.
 */
package com.taltevo.rest.flow;

import com.taltevo.rest.RestResponseBase;

public class GetFlowCaseTrackWithFormValueRestResponse extends RestResponseBase {

	public FlowCaseTrackWithFormValueDTO response;

	public FlowCaseTrackWithFormValueDTO getResponse() {
		return response;
	}

	public void setResponse(FlowCaseTrackWithFormValueDTO response) {
		this.response = response;
	}
}
