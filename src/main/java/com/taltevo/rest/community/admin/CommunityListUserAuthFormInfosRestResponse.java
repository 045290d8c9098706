/*
 * Carries one ListUserAuthFormInfosDTO, which itself wraps a list of form infos, as the payload of
 * a REST response built on RestResponseBase.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.user_auth.ListUserAuthFormInfosDTO;

/**
 * <ul>
 * <li>response: {@link ListUserAuthFormInfosDTO}</li>
 * </ul>
 */
public class CommunityListUserAuthFormInfosRestResponse extends RestResponseBase {
	/**
	 * This is null until set, and the field and the accessors share one value.
	 */
	public ListUserAuthFormInfosDTO response;

	public ListUserAuthFormInfosDTO getResponse() {
		return response;
	}

	public void setResponse(ListUserAuthFormInfosDTO response) {
		this.response = response;
	}
}
