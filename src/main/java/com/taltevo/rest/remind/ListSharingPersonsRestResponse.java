/*
 * Adds a ListSharingPersonsResponse payload to the shared RestResponseBase fields through one
 * plain getter and setter pair.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class ListSharingPersonsRestResponse extends RestResponseBase {
	private ListSharingPersonsResponse response;

	public ListSharingPersonsResponse getResponse() {
		return response;
	}

	public void setResponse(ListSharingPersonsResponse response) {
		this.response = response;
	}
	
}
