/*
 * Wraps a ListCurrentVideoResponse in a RestResponseBase reply, and response is null until
 * setResponse assigns it.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListCurrentVideoResponse;

public class AclinkListCurrentVideoRestResponse extends RestResponseBase {

	public ListCurrentVideoResponse response;

	public ListCurrentVideoResponse getResponse() {
		return response;
	}

	public void setResponse(ListCurrentVideoResponse response) {
		this.response = response;
	}

}
