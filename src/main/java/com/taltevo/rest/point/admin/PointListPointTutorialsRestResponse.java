/*
 * Holds a ListPointTutorialResponse from the promotion pointtutorial package as the payload on top
 * of RestResponseBase, which is the same type that ListPointTutorialsRestResponse carries.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointtutorial.ListPointTutorialResponse;

public class PointListPointTutorialsRestResponse extends RestResponseBase {
	
	private ListPointTutorialResponse response;

	public ListPointTutorialResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointTutorialResponse response) {
		this.response = response;
	}
}
