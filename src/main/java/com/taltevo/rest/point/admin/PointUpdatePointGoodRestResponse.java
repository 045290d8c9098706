/*
 * Holds one PointGoodDTO as the payload on top of RestResponseBase, and it is null until
 * setResponse is called.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.point.PointGoodDTO;

public class PointUpdatePointGoodRestResponse extends RestResponseBase{
	private PointGoodDTO response;

	public PointGoodDTO getResponse() {
		return response;
	}

	public void setResponse(PointGoodDTO response) {
		this.response = response;
	}

	
}
