/*
 * Extends RestResponseBase with one ListActivePersonalCenterSettingsResponse payload; the
 * no-argument constructor leaves it null until setResponse stores a value.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

public class ListActivePersonalCenterSettingsRestResponse extends RestResponseBase {

	private ListActivePersonalCenterSettingsResponse response;

	public ListActivePersonalCenterSettingsRestResponse() {
	}

	public ListActivePersonalCenterSettingsResponse getResponse() {
		return response;
	}

	public void setResponse(ListActivePersonalCenterSettingsResponse response) {
		this.response = response;
	}
	
}
