/*
 * Wraps a QueryDoorMessageResponse payload in the shared RestResponseBase envelope through a plain
 * getter and setter.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.QueryDoorMessageResponse;

public class PostQrActiveResultRestResponse extends RestResponseBase {
	public QueryDoorMessageResponse response;

	public QueryDoorMessageResponse getResponse() {
		return response;
	}

	public void setResponse(QueryDoorMessageResponse response) {
		this.response = response;
	}

}
