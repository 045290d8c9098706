/*
 * Wraps a PointTutorialDTO as the payload on top of RestResponseBase, which is the same type that
 * the create-or-update tutorial response carries.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointtutorial.PointTutorialDTO;

public class PointDeletePointTutorialRestResponse extends RestResponseBase {
	private PointTutorialDTO response;

	public PointTutorialDTO getResponse() {
		return response;
	}

	public void setResponse(PointTutorialDTO response) {
		this.response = response;
	}
}
