/*
 * REST envelope extending RestResponseBase that carries a
 * ListOrganizationOperationQuickNotesResponse; with only the implicit constructor, response starts
 * null.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class ListOrganizationOperationQuickNotesRestResponse extends RestResponseBase{

	public ListOrganizationOperationQuickNotesResponse response;

	public ListOrganizationOperationQuickNotesResponse getResponse() {
		return response;
	}

	public void setResponse(ListOrganizationOperationQuickNotesResponse response) {
		this.response = response;
	}
	
	
}
