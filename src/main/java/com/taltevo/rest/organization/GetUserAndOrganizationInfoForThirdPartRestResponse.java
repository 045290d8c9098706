/*
 * REST envelope extending RestResponseBase that wraps a GetUserAndOrganizationInfoResponse, not
 * the UserAndOrganizationInfoDTO used by GetUserAndOrganizationInfoRestResponse.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class GetUserAndOrganizationInfoForThirdPartRestResponse extends RestResponseBase  {
	
	public GetUserAndOrganizationInfoResponse response;

	public GetUserAndOrganizationInfoForThirdPartRestResponse() {
		
	}

	public GetUserAndOrganizationInfoResponse getResponse() {
		return response;
	}

	public void setResponse(GetUserAndOrganizationInfoResponse response) {
		this.response = response;
	}
}
