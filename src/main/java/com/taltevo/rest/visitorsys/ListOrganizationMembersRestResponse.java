/*
 * Wraps a ListOrganizationMembersResponse as the payload of the common REST response base type.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.rest.RestResponseBase;

public class ListOrganizationMembersRestResponse extends RestResponseBase {
	public ListOrganizationMembersResponse response;

	public ListOrganizationMembersResponse getResponse() {
		return response;
	}

	public void setResponse(ListOrganizationMembersResponse response) {
		this.response = response;
	}
	

}
