/*
 * Holds a ListPointBannersResponse payload on top of RestResponseBase, which is the same type that
 * ListPointMallBannersRestResponse wraps.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.point.ListPointBannersResponse;

public class PointListPointBannersBySystemIdRestResponse extends RestResponseBase {
	private ListPointBannersResponse response;

	public ListPointBannersResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointBannersResponse response) {
		this.response = response;
	}
}
