/*
 * Wraps a ListPointBannersResponse on top of RestResponseBase, which is the same payload type that
 * the admin banner listing response carries.
 */
package com.taltevo.rest.point;

import com.taltevo.rest.RestResponseBase;

public class ListPointMallBannersRestResponse extends RestResponseBase {
	private ListPointBannersResponse response;

	public ListPointBannersResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointBannersResponse response) {
		this.response = response;
	}
}
