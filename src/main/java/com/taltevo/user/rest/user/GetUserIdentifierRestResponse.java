/*
 * Extends RestResponseBase with a response field holding a UserIdentifierDetailInfo payload, set
 * and read through the accessors.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.UserIdentifierDetailInfo;

public class GetUserIdentifierRestResponse  extends RestResponseBase{
	public UserIdentifierDetailInfo response ;

	public UserIdentifierDetailInfo  getResponse() {
		return response;
	}

	public void setResponse(UserIdentifierDetailInfo  response) {
		this.response = response;
	}
	
}
