/*
 * Carries a single RemindDTO as the response payload, layered on the shared RestResponseBase
 * fields.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class GetRemindDetailRestResponse extends RestResponseBase {
	private RemindDTO response;

	public RemindDTO getResponse() {
		return response;
	}

	public void setResponse(RemindDTO response) {
		this.response = response;
	}

	
}
