/*
 * Extends RestResponseBase with one ListUserOrganizationResponse payload, null after construction
 * and replaced by reference on each setResponse call.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

public class ListUserOrganizationRestResponse extends RestResponseBase {

    private ListUserOrganizationResponse response;

    public ListUserOrganizationRestResponse() {
    }

	public ListUserOrganizationResponse getResponse() {
		return response;
	}

	public void setResponse(ListUserOrganizationResponse response) {
		this.response = response;
	}
	
}
