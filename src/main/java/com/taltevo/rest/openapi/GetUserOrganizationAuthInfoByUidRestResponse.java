/*
 * Wraps a UserOrganizationAuthInfoDTO, which holds a list of organizations, as a RestResponseBase
 * payload.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.openapi.UserOrganizationAuthInfoDTO}<br>
 * </p>
 */
public class GetUserOrganizationAuthInfoByUidRestResponse extends RestResponseBase {
	/**
	 * Holds one DTO, not a list of DTOs; null until set.
	 */
	public UserOrganizationAuthInfoDTO response;

	public UserOrganizationAuthInfoDTO getResponse() {
	return response;
	}

	public void setResponse(UserOrganizationAuthInfoDTO response) {
	this.response = response;
	}

}
