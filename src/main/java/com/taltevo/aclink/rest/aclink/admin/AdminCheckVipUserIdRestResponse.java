/*
 * Response class that carries a CheckVipPhoneResponse payload, the same payload type as the phone
 * check, in a public field with getter and setter.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.CheckVipPhoneResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminCheckVipUserIdRestResponse extends RestResponseBase {
	public CheckVipPhoneResponse response;
	
	public CheckVipPhoneResponse getResponse() {
		return response;
	}

	public void setResponse(CheckVipPhoneResponse response) {
		this.response = response;
	}

}
