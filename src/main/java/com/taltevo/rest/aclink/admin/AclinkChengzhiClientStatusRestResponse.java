/*
 * Wraps a Boolean result in a RestResponseBase reply, and the boxed value can be true, false or
 * null.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;

public class AclinkChengzhiClientStatusRestResponse extends RestResponseBase {
	public Boolean response;

	public Boolean getResponse() {
		return response;
	}

	public void setResponse(Boolean response) {
		this.response = response;
	}
}
