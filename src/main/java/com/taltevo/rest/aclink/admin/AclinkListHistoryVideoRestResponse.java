/*
 * Wraps a ListHistoryVideoResponse in a RestResponseBase reply through one public response field
 * with a plain getter and setter.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListHistoryVideoResponse;

public class AclinkListHistoryVideoRestResponse extends RestResponseBase {

	public ListHistoryVideoResponse response;

	public ListHistoryVideoResponse getResponse() {
		return response;
	}

	public void setResponse(ListHistoryVideoResponse response) {
		this.response = response;
	}
}
