/*
 * Extends RestResponseBase with a single ListPersonalCenterSettingsResponse payload; the empty
 * constructor leaves it null, and setResponse replaces it by reference.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

public class ListPersonalCenterSettingsByNamespaceIdAndVersionRestResponse extends RestResponseBase {

	private ListPersonalCenterSettingsResponse response;

	public ListPersonalCenterSettingsByNamespaceIdAndVersionRestResponse() {
	}

	public ListPersonalCenterSettingsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPersonalCenterSettingsResponse response) {
		this.response = response;
	}
	
}
