/*
 * Carries one ListUserAuthFormsDTO, holding a page of forms plus the active form, as the payload
 * of a REST response built on RestResponseBase.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.user_auth.ListUserAuthFormsDTO;

/**
 * <ul>
 * <li>response: {@link ListUserAuthFormsDTO}</li>
 * </ul>
 */
public class CommunityListUserAuthFormsRestResponse extends RestResponseBase {
	/**
	 * This stays null until set.
	 */
	public ListUserAuthFormsDTO response;

	public ListUserAuthFormsDTO getResponse() {
		return response;
	}

	public void setResponse(ListUserAuthFormsDTO response) {
		this.response = response;
	}
}
