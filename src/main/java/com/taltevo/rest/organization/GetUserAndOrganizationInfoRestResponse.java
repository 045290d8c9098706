/*
 * REST envelope extending RestResponseBase whose response holds a UserAndOrganizationInfoDTO from
 * the user package; the constructor only delegates to the base constructor.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserAndOrganizationInfoDTO;

public class GetUserAndOrganizationInfoRestResponse extends RestResponseBase {

	public UserAndOrganizationInfoDTO response;

	public UserAndOrganizationInfoDTO getResponse() {
		return response;
	}

	public void setResponse(UserAndOrganizationInfoDTO response) {
		this.response = response;
	}

	public GetUserAndOrganizationInfoRestResponse(){
		super();
	}
}
