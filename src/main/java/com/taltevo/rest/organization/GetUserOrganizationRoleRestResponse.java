/*
 * REST envelope extending RestResponseBase that carries one UserOrganizationRoleDTO in its public
 * response field, null until set.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

public class GetUserOrganizationRoleRestResponse extends RestResponseBase {

	public UserOrganizationRoleDTO response;

	public UserOrganizationRoleDTO getResponse() {
		return response;
	}

	public void setResponse(UserOrganizationRoleDTO response) {
		this.response = response;
	}

}
