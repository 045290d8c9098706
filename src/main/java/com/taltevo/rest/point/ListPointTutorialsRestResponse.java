package com.taltevo.rest.point;

import com.taltevo.rest.RestResponseBase;

/**
 * Carries a ListPointTutorialResponse as the payload of a RestResponseBase reply.
 */
public class ListPointTutorialsRestResponse extends RestResponseBase{
	private ListPointTutorialResponse response;

	public ListPointTutorialResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointTutorialResponse response) {
		this.response = response;
	}
}
