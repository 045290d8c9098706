/*
 * Holds a ListPointTutorialResponse payload from the promotion pointtutorial package on top of
 * RestResponseBase, and PointListPointTutorialsRestResponse wraps the same type.
 */
package com.taltevo.rest.point;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointtutorial.ListPointTutorialResponse;

public class ListPointTutorialsRestResponse extends RestResponseBase{
	private ListPointTutorialResponse response;

	public ListPointTutorialResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointTutorialResponse response) {
		this.response = response;
	}
}
