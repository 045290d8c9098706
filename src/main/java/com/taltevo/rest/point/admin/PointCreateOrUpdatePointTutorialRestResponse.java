/*
 * Carries a PointTutorialDTO as the payload on top of RestResponseBase, and the delete tutorial
 * response wraps the same type.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointtutorial.PointTutorialDTO;

public class PointCreateOrUpdatePointTutorialRestResponse extends RestResponseBase {
	
	private PointTutorialDTO response;

	public PointTutorialDTO getResponse() {
		return response;
	}

	public void setResponse(PointTutorialDTO response) {
		this.response = response;
	}
}
