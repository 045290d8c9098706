/*
 * Response envelope that pairs the inherited RestResponseBase fields with a
 * QueryDoorMessageResponse payload held in the public response field.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class QueryMessagesRestResponse extends RestResponseBase {
	public QueryDoorMessageResponse response;

	public QueryDoorMessageResponse getResponse() {
		return response;
	}

	public void setResponse(QueryDoorMessageResponse response) {
		this.response = response;

	}
}
