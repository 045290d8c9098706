/*
 * Response class whose single added field carries an AuthVisitorStasticResponse payload, reachable
 * both directly and through getResponse and setResponse, on top of RestResponseBase.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.AuthVisitorStasticResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminAuthVisitorStatisticRestResponse extends RestResponseBase {
	public AuthVisitorStasticResponse response;

	public AuthVisitorStasticResponse getResponse() {
		return response;
	}

	public void setResponse(AuthVisitorStasticResponse response) {
		this.response = response;
	}

}
