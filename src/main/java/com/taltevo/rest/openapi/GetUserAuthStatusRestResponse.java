/*
 * Carries a UserAuthStatusDTO as the payload of a RestResponseBase envelope.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.openapi.UserAuthStatusDTO}<br>
 * </p>
 */
public class GetUserAuthStatusRestResponse extends RestResponseBase {
	/**
	 * The getter and the public field expose the same reference; null when unset.
	 */
	public UserAuthStatusDTO response;

	public UserAuthStatusDTO getResponse() {
	return response;
	}

	public void setResponse(UserAuthStatusDTO response) {
	this.response = response;
	}

}
