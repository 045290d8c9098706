/*
 * Response class extending RestResponseBase with a CheckMobilePrivilegeResponse payload, stored in
 * a public field that getResponse and setResponse also read and write.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.CheckMobilePrivilegeResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminCheckMobilePrivilegeRestResponse extends RestResponseBase {
	public CheckMobilePrivilegeResponse response;

	public CheckMobilePrivilegeResponse getResponse() {
		return response;
	}

	public void setResponse(CheckMobilePrivilegeResponse response) {
		this.response = response;
	}

}
