/*
 * REST envelope whose payload is a VisitorPhotoStatusResponse, left null until it is set directly
 * or through setResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class CheckDoorAccessNameSpaceIdRestResponse extends RestResponseBase {

	public VisitorPhotoStatusResponse response;

	public VisitorPhotoStatusResponse getResponse() {
		return response;
	}

	public void setResponse(VisitorPhotoStatusResponse response) {
		this.response = response;
	}
	
}
