/*
 * Wraps a QueryDoorMessageResponse as the response payload of a RestResponseBase reply, with a
 * getter and setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class SyncTimerRestResponse extends RestResponseBase {

	public QueryDoorMessageResponse response;

	public QueryDoorMessageResponse getResponse() {
		return response;
	}

	public void setResponse(QueryDoorMessageResponse response) {
		this.response = response;
	}

}
