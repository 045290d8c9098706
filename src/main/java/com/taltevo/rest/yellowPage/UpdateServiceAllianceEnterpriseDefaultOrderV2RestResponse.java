/*
 * Wraps a ServiceAllianceListResponse as the payload of a RestResponseBase. The constructor only
 * runs the base class's no-argument constructor.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class UpdateServiceAllianceEnterpriseDefaultOrderV2RestResponse extends RestResponseBase{
	public ServiceAllianceListResponse response;
	
	public UpdateServiceAllianceEnterpriseDefaultOrderV2RestResponse(){
		super();
	}
	
	
	public ServiceAllianceListResponse getResponse() {
		return response;
	}

	public void setResponse(ServiceAllianceListResponse response) {
		this.response = response;
	}
}
