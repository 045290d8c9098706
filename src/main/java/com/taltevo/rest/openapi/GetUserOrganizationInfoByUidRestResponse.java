/*
 * Wraps a UserOrganizationInfoDTO, which holds personal info and an organization list, as a
 * RestResponseBase payload.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.openapi.UserOrganizationInfoDTO}<br>
 * </p>
 */
public class GetUserOrganizationInfoByUidRestResponse extends RestResponseBase {
	/**
	 * Null until assigned.
	 */
	public UserOrganizationInfoDTO response;

	public UserOrganizationInfoDTO getResponse() {
	return response;
	}

	public void setResponse(UserOrganizationInfoDTO response) {
	this.response = response;
	}

}
