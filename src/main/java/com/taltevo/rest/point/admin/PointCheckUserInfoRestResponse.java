/*
 * Wraps a CheckUserInfoResponse from the point package as the payload on top of RestResponseBase,
 * and it is null until set.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.point.CheckUserInfoResponse;

public class PointCheckUserInfoRestResponse extends RestResponseBase {
	private CheckUserInfoResponse response;

	public CheckUserInfoResponse getResponse() {
		return response;
	}

	public void setResponse(CheckUserInfoResponse response) {
		this.response = response;
	}
}
