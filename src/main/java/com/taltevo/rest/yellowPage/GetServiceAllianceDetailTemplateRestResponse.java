/*
 * Wraps a GetServiceAllianceDetailTemplateResponse as the payload of a RestResponseBase. The field
 * and its accessors share one reference, which is null until set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetServiceAllianceDetailTemplateRestResponse extends RestResponseBase{

	public GetServiceAllianceDetailTemplateResponse response;

	public GetServiceAllianceDetailTemplateRestResponse() {
	}

	public GetServiceAllianceDetailTemplateResponse getResponse() {
		return response;
	}

	public void setResponse(GetServiceAllianceDetailTemplateResponse response) {
		this.response = response;
	}

}
