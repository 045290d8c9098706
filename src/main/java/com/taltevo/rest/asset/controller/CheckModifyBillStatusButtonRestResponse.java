/*
 * Response envelope extending RestResponseBase that holds a CheckModifyBillStatusButtonResponse;
 * the public field and its getter and setter are two ways to reach the same stored reference.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.CheckModifyBillStatusButtonResponse;

public class CheckModifyBillStatusButtonRestResponse extends RestResponseBase {

	public CheckModifyBillStatusButtonResponse response;

	public CheckModifyBillStatusButtonResponse getResponse() {
		return response;
	}

	public void setResponse(CheckModifyBillStatusButtonResponse response) {
		this.response = response;
	}
}
