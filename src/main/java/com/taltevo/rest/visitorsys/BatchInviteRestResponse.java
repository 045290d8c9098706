/*
 * Wraps a BatchInviteResponse as the payload of the common REST response base type.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.rest.RestResponseBase;

public class BatchInviteRestResponse extends RestResponseBase {
	
	public BatchInviteResponse response;

	public BatchInviteResponse getResponse() {
		return response;
	}

	public void setResponse(BatchInviteResponse response) {
		this.response = response;
	}	
}
