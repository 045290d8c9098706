/*
 * Wraps a ListUserRelatedOrgsResponse in a RestResponseBase reply, and the public response field
 * can be read directly or through getResponse.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListUserRelatedOrgsResponse;

public class AclinkListUserRelatedOrgsRestResponse extends RestResponseBase {
	
	public ListUserRelatedOrgsResponse response;

	public ListUserRelatedOrgsResponse getResponse() {
		return response;
	}

	public void setResponse(ListUserRelatedOrgsResponse response) {
		this.response = response;
	}
}
