package com.taltevo.rest.point;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointscores.PointScoreDTO;

/**
 * Carries one PointScoreDTO as the reply payload.
 */
public class GetUserPointRestResponse extends RestResponseBase{
	private PointScoreDTO response;

	public PointScoreDTO getResponse() {
		return response;
	}

	public void setResponse(PointScoreDTO response) {
		this.response = response;
	}

}
