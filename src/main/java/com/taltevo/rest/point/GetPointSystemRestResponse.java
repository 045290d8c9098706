/*
 * Carries one PointSystemDTO as the payload on top of RestResponseBase, and it is null until
 * setResponse stores one.
 */
package com.taltevo.rest.point;

import com.taltevo.rest.RestResponseBase;

public class GetPointSystemRestResponse extends RestResponseBase{
	private PointSystemDTO response;

	public PointSystemDTO getResponse() {
		return response;
	}

	public void setResponse(PointSystemDTO response) {
		this.response = response;
	}
	

}
