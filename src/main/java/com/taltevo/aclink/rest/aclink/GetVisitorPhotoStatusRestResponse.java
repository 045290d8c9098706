/*
 * Response envelope whose response field holds a VisitorPhotoStatusResponse, or null until
 * setResponse is called or the public field is assigned directly.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetVisitorPhotoStatusRestResponse extends RestResponseBase {
	public VisitorPhotoStatusResponse response;

	public GetVisitorPhotoStatusRestResponse() {
	}

	public VisitorPhotoStatusResponse getResponse() {
		return this.response;
	}

	public void setResponse(VisitorPhotoStatusResponse response) {
		this.response = response;
	}

}
