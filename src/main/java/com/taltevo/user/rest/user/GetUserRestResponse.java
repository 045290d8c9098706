/*
 * Extends RestResponseBase with a response field typed UserDetailInfo rather than UserInfo, read
 * and written via accessors.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.UserDetailInfo;

public class GetUserRestResponse extends RestResponseBase{

	public UserDetailInfo response;

	public UserDetailInfo getResponse(){
		return response;
	}
	public void setResponse(UserDetailInfo response){
		this.response = response;
	}

}
