/*
 * Carries one GetUserAuthInfoByFormIdDTO, which bundles the user and organization ids, contact
 * details and form values, as a REST response payload.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthInfoByFormIdDTO;

/**
 * <ul>
 * <li>response: {@link GetUserAuthInfoByFormIdDTO}</li>
 * </ul>
 */
public class CommunityGetUserAuthInfoByFormIdRestResponse extends RestResponseBase {
	/**
	 * This is null until set, and the field and the accessors share the value.
	 */
	public GetUserAuthInfoByFormIdDTO response;

	public GetUserAuthInfoByFormIdDTO getResponse() {
		return response;
	}

	public void setResponse(GetUserAuthInfoByFormIdDTO response) {
		this.response = response;
	}
}
