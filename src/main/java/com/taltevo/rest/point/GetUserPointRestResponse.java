/*
 * Holds a PointScoreDTO payload on top of RestResponseBase with a plain getter and setter.
 */
package com.taltevo.rest.point;

import com.taltevo.rest.RestResponseBase;

public class GetUserPointRestResponse extends RestResponseBase{
	private PointScoreDTO response;

	public PointScoreDTO getResponse() {
		return response;
	}

	public void setResponse(PointScoreDTO response) {
		this.response = response;
	}

}
