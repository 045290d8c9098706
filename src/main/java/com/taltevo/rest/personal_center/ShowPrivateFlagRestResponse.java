/*
 * Extends RestResponseBase with one ShowPrivateSettingResponse payload; getResponse returns the
 * reference last passed to setResponse, or null before that.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

public class ShowPrivateFlagRestResponse extends RestResponseBase {

	private ShowPrivateSettingResponse response;

	public ShowPrivateFlagRestResponse() {
	}

	public ShowPrivateSettingResponse getResponse() {
		return response;
	}

	public void setResponse(ShowPrivateSettingResponse response) {
		this.response = response;
	}
	
}
