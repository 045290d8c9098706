package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.user.UserInfo}<br>
 * </p>
 */
public class UserGetUserInfoForThirdPartRestResponse extends RestResponseBase {
	/**
	 * User info payload; null unless set through the field or setter.
	 */
	public UserInfo response;

	public UserInfo getResponse() {
	return response;
	}

	public void setResponse(UserInfo response) {
	this.response = response;
	}

}
