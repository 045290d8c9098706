/*
 * REST envelope extending RestResponseBase that carries a GetOrganizationQuickNoteDetailResponse;
 * the implicit constructor leaves response null.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class GetOrganizationQuickNoteDetailRestResponse extends RestResponseBase{

	public GetOrganizationQuickNoteDetailResponse response;

	public GetOrganizationQuickNoteDetailResponse getResponse() {
		return response;
	}

	public void setResponse(GetOrganizationQuickNoteDetailResponse response) {
		this.response = response;
	}
	
	
}
