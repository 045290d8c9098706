/*
 * Extends RestResponseBase with a single UserInfo payload, null until setResponse stores one;
 * getResponse hands back that same reference.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

public class UpdateUserCompanyRestResponse extends RestResponseBase {

    private UserInfo response;

    public UpdateUserCompanyRestResponse() {
    }

	public UserInfo getResponse() {
		return response;
	}

	public void setResponse(UserInfo response) {
		this.response = response;
	}
	
}
