/*
 * Puts a UserOrganizationAuthInfoDTO into a RestResponseBase envelope through one public field.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.openapi.UserOrganizationAuthInfoDTO}<br>
 * </p>
 */
public class GetUserOrganizationAuthInfoRestResponse extends RestResponseBase {
	/**
	 * Holds a reference, so changes made to the DTO after it is set show up in the response.
	 */
	public UserOrganizationAuthInfoDTO response;

	public UserOrganizationAuthInfoDTO getResponse() {
	return response;
	}

	public void setResponse(UserOrganizationAuthInfoDTO response) {
	this.response = response;
	}

}
