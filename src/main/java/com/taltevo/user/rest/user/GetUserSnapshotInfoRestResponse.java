/*
 * Response envelope on RestResponseBase whose response field holds a UserInfo payload, read
 * through plain accessors.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.UserInfo;

public class GetUserSnapshotInfoRestResponse extends RestResponseBase{
	public UserInfo response;

	public UserInfo getResponse() {
		return response;
	}

	public void setResponse(UserInfo response) {
		this.response = response;
	}
}
