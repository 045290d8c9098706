/*
 * Carries one UpdateUserAuthFormStatusDTO as the payload of a REST response built on
 * RestResponseBase.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.user_auth.UpdateUserAuthFormStatusDTO;

/**
 * <ul>
 * <li>response: {@link UpdateUserAuthFormStatusDTO}</li>
 * </ul>
 */
public class CommunityUpdateUserAuthFormStatusRestResponse extends RestResponseBase {
	/**
	 * This is null until set, and the accessors read and write this field.
	 */
	public UpdateUserAuthFormStatusDTO response;

	public UpdateUserAuthFormStatusDTO getResponse() {
		return response;
	}

	public void setResponse(UpdateUserAuthFormStatusDTO response) {
		this.response = response;
	}
}
