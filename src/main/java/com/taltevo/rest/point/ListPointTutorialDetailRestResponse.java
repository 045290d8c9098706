package com.taltevo.rest.point;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a ListPointTutorialDetailResponse as the payload of a RestResponseBase reply.
 */
public class ListPointTutorialDetailRestResponse extends RestResponseBase{
	private ListPointTutorialDetailResponse response;

	public ListPointTutorialDetailResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointTutorialDetailResponse response) {
		this.response = response;
	}
	
}
