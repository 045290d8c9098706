/*
 * Carries a ListRemindResponse payload on RestResponseBase, sharing its payload type with
 * ListSelfRemindsRestResponse.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class ListShareRemindsRestResponse extends RestResponseBase {
	private ListRemindResponse response;

	public ListRemindResponse getResponse() {
		return response;
	}

	public void setResponse(ListRemindResponse response) {
		this.response = response;
	}
	
}
