/*
 * Wraps a ServiceAllianceListResponse as the payload of a RestResponseBase. The constructor only
 * runs the base class's no-argument constructor.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetServiceAllianceListCountRestResponse extends RestResponseBase {
	public ServiceAllianceListResponse response;

	public GetServiceAllianceListCountRestResponse(){
		super();
	}

	public ServiceAllianceListResponse getResponse() {
		return response;
	}

	public void setResponse(ServiceAllianceListResponse response) {
		this.response = response;
	}
}
