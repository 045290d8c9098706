/*
 * REST envelope extending RestResponseBase whose response field holds a
 * ListOrganizationQuickNotesResponse, null until setResponse runs.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListOrganizationQuickNotesRestResponse extends RestResponseBase{
 
	public ListOrganizationQuickNotesResponse response;

	public ListOrganizationQuickNotesResponse getResponse() {
		return response;
	}

	public void setResponse(ListOrganizationQuickNotesResponse response) {
		this.response = response;
	}
	
	
}
