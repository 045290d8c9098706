/*
 * Carries a GetUserAuthFormInfoDTO from the admin user_auth package as the payload of a
 * RestResponseBase; the accessors only read and assign the public field.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.admin.user_auth.GetUserAuthFormInfoDTO;

/**
 * <ul>
 * <li>response:{@link GetUserAuthFormInfoDTO}</li>
 * </ul>
 */
public class GetUserAuthFormInfoRestResponse extends RestResponseBase {

	public GetUserAuthFormInfoDTO response;

	public GetUserAuthFormInfoDTO getResponse() {
		return response;
	}

	public void setResponse(GetUserAuthFormInfoDTO response) {
		this.response = response;
	}
}
