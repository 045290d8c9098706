/*
 * Extends RestResponseBase with one CreatePersonalCenterSettingsResponse payload; it starts null
 * and setResponse stores the given reference unchanged.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

public class PublishPersonalSettingRestResponse extends RestResponseBase {

	private CreatePersonalCenterSettingsResponse response;

	public PublishPersonalSettingRestResponse() {
	}

	public CreatePersonalCenterSettingsResponse getResponse() {
		return response;
	}

	public void setResponse(CreatePersonalCenterSettingsResponse response) {
		this.response = response;
	}
	
}
