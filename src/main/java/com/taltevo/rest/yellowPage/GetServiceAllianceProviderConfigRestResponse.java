/*
 * Wraps a GetServiceAllianceProviderConfigResponse as the payload of a RestResponseBase. The field
 * and its accessors share one reference, which is null until set.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetServiceAllianceProviderConfigRestResponse extends RestResponseBase{

	public GetServiceAllianceProviderConfigResponse response;

	public GetServiceAllianceProviderConfigRestResponse() {
	}

	public GetServiceAllianceProviderConfigResponse getResponse() {
		return response;
	}

	public void setResponse(GetServiceAllianceProviderConfigResponse response) {
		this.response = response;
	}

}
