/*
 * Carries a ListPointTutorialDetailResponse from the promotion pointtutorial package as the
 * payload on top of RestResponseBase, and it is null until setResponse is called.
 */
package com.taltevo.rest.point;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointtutorial.ListPointTutorialDetailResponse;

public class ListPointTutorialDetailRestResponse extends RestResponseBase{
	private ListPointTutorialDetailResponse response;

	public ListPointTutorialDetailResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointTutorialDetailResponse response) {
		this.response = response;
	}
	
}
