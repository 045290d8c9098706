/*
 * Extends RestResponseBase with a CheckVipPhoneResponse payload, kept in a public field that its
 * getter and setter share.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.CheckVipPhoneResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminCheckVipPhoneRestResponse extends RestResponseBase {
	public CheckVipPhoneResponse response;

	public CheckVipPhoneResponse getResponse() {
		return response;
	}

	public void setResponse(CheckVipPhoneResponse response) {
		this.response = response;
	}

}
