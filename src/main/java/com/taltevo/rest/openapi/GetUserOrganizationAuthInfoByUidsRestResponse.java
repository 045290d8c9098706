/*
 * Extends RestResponseBase with a UserOrganizationAuthInfoByUidsDTO payload, whose only field is a
 * list of UserOrganizationAuthByUidDTO.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.openapi.UserOrganizationAuthInfoByUidsDTO}<br>
 * </p>
 */
public class GetUserOrganizationAuthInfoByUidsRestResponse extends RestResponseBase {
	/**
	 * Null until set; the setter keeps the given reference.
	 */
	public UserOrganizationAuthInfoByUidsDTO response;

	public UserOrganizationAuthInfoByUidsDTO getResponse() {
	return response;
	}

	public void setResponse(UserOrganizationAuthInfoByUidsDTO response) {
	this.response = response;
	}

}
