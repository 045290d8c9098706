/*
 * Wraps an UpdateRemindStatusResponse as the response payload of a RestResponseBase subclass
 * through a plain getter and setter.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class UpdateRemindStatusRestResponse extends RestResponseBase {
	private UpdateRemindStatusResponse response;

	public UpdateRemindStatusResponse getResponse() {
		return response;
	}

	public void setResponse(UpdateRemindStatusResponse response) {
		this.response = response;
	}
	
}
