/*
 * Carries a ListRemindResponse payload on RestResponseBase, the same payload type that
 * ListShareRemindsRestResponse uses.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class ListSelfRemindsRestResponse extends RestResponseBase {
	private ListRemindResponse response;

	public ListRemindResponse getResponse() {
		return response;
	}

	public void setResponse(ListRemindResponse response) {
		this.response = response;
	}
}
