/*
 * Wraps a GetServiceAllianceV2Response as the payload of a RestResponseBase. The constructor only
 * runs the base class's no-argument constructor.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetServiceAllianceV2RestResponse extends RestResponseBase{

	public GetServiceAllianceV2Response response;

	public GetServiceAllianceV2RestResponse(){
		super();
	}



	public GetServiceAllianceV2Response getResponse() {
		return response;
	}

	public void setResponse(GetServiceAllianceV2Response response) {
		this.response = response;
	}
}
