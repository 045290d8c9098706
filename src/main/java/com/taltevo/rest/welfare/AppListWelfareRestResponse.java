/*
 * Envelope for the welfare list call: it inherits the common REST response fields from
 * RestResponseBase and carries the list payload in response, which stays null until set.
 */
package com.taltevo.rest.welfare;

import com.taltevo.rest.RestResponseBase;

public class AppListWelfareRestResponse extends RestResponseBase {

	public AppListWelfaresResponse response;

	public AppListWelfaresResponse getResponse() {
		return response;
	}

	public void setResponse(AppListWelfaresResponse response) {
		this.response = response;
	}

}
