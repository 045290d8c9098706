/*
 * REST envelope whose response field carries a CalculateOverTimeDurationResponse. It is null until
 * set, and the rest of the envelope comes from RestResponseBase.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchCalculateOverTimeDurationRestResponse extends RestResponseBase {

	public CalculateOverTimeDurationResponse response;

	public CalculateOverTimeDurationResponse getResponse() {
		return response;
	}

	public void setResponse(CalculateOverTimeDurationResponse response) {
		this.response = response;
	}
	
}
