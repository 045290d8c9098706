/*
 * REST envelope extending RestResponseBase whose payload type is ListPMOrganizationsResponse; the
 * empty constructor leaves response null.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListPMOrganizationsByKeywordRestResponse extends RestResponseBase {
  
	public ListPMOrganizationsByKeywordRestResponse(){
		
	}
	
	public ListPMOrganizationsResponse response;

	public ListPMOrganizationsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPMOrganizationsResponse response) {
		this.response = response;
	}

	
}
