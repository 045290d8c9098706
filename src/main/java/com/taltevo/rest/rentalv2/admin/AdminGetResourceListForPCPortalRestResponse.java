/*
 * Carries the admin PC portal's resource list result inside the common REST response base, using
 * one public payload field with a getter and setter.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminGetResourceListForPCPortalRestResponse extends RestResponseBase {
	public GetResourceListAdminResponse response;

	public GetResourceListAdminResponse getResponse() {
		return response;
	}

	public void setResponse(GetResourceListAdminResponse response) {
		this.response = response;
	}
}
