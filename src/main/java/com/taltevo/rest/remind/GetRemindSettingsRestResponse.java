/*
 * Adds a GetRemindSettingsResponse payload to RestResponseBase, and it stays null until
 * setResponse stores a value.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class GetRemindSettingsRestResponse extends RestResponseBase {
	private GetRemindSettingsResponse response;

	public GetRemindSettingsResponse getResponse() {
		return response;
	}

	public void setResponse(GetRemindSettingsResponse response) {
		this.response = response;
	}
}
