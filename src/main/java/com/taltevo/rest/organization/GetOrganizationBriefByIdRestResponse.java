/*
 * REST envelope extending RestResponseBase whose response field carries one OrganizationBriefDTO;
 * the constructor only calls the base constructor.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class GetOrganizationBriefByIdRestResponse extends RestResponseBase {

	public OrganizationBriefDTO response;
	
	public OrganizationBriefDTO getResponse() {
		return response;
	}

	public void setResponse(OrganizationBriefDTO response) {
		this.response = response;
	}

	public GetOrganizationBriefByIdRestResponse(){
		super();
	}
}
