/*
 * Wraps a GetRosterSignUpDetailResponse in the RestResponseBase envelope; the response field is
 * null until setResponse is called.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class GetRosterSignUpDetailRestResponse extends RestResponseBase {

	public GetRosterSignUpDetailResponse response;

	public GetRosterSignUpDetailResponse getResponse() {
		return response;
	}

	public void setResponse(GetRosterSignUpDetailResponse response) {
		this.response = response;
	}
}
