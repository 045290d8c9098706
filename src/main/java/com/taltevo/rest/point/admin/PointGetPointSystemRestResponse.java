/*
 * Wraps a PointSystemDTO payload on top of RestResponseBase, and GetPointSystemRestResponse in the
 * point package carries the same type.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.point.PointSystemDTO;

public class PointGetPointSystemRestResponse extends RestResponseBase {
	private PointSystemDTO response;

	public PointSystemDTO getResponse() {
		return response;
	}

	public void setResponse(PointSystemDTO response) {
		this.response = response;
	}
	
}
