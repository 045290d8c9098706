/*
 * Wraps one SyncUserCardResponse as the response payload of a RestResponseBase reply, read through
 * getResponse and setResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class SyncUserCardRestResponse extends RestResponseBase {
	
	public SyncUserCardResponse response;

	public SyncUserCardResponse getResponse() {
		return response;
	}

	public void setResponse(SyncUserCardResponse response) {
		this.response = response;
	}

}
