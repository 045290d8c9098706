/*
 * Extends RestResponseBase with a UserInfo payload; setResponse stores the given object by
 * reference, and it is null after construction.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

public class UpdateShowCompanyFlagRestResponse extends RestResponseBase {

    private UserInfo response;

    public UpdateShowCompanyFlagRestResponse() {
    }

	public UserInfo getResponse() {
		return response;
	}

	public void setResponse(UserInfo response) {
		this.response = response;
	}
	
}
