/*
 * REST envelope around a CalculateAskForLeaveDurationResponse. The base class holds the common
 * envelope parts, and response stays null until set.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchCalculateAskForLeaveDurationRestResponse extends RestResponseBase {

	public CalculateAskForLeaveDurationResponse response;

	public CalculateAskForLeaveDurationResponse getResponse() {
		return response;
	}

	public void setResponse(CalculateAskForLeaveDurationResponse response) {
		this.response = response;
	}
}
