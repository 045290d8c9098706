/*
 * Holds a PointSystemDTO as the payload on top of RestResponseBase through a plain getter and
 * setter.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.point.PointSystemDTO;

public class PointEnablePointSystemRestResponse extends RestResponseBase {
	private PointSystemDTO response;

	public PointSystemDTO getResponse() {
		return response;
	}

	public void setResponse(PointSystemDTO response) {
		this.response = response;
	}
	
}
