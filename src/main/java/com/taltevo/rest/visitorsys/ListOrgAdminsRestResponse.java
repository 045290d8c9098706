/*
 * Wraps a ListOrgAdminsResponse page as the payload of the common REST response base type.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.rest.RestResponseBase;

public class ListOrgAdminsRestResponse extends RestResponseBase {
	public ListOrgAdminsResponse response;

	public ListOrgAdminsResponse getResponse() {
		return response;
	}

	public void setResponse(ListOrgAdminsResponse response) {
		this.response = response;
	}
 

}
