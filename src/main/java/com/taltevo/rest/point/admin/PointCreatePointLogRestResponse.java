/*
 * Wraps one PointLogDTO as the payload on top of RestResponseBase through a plain getter and
 * setter.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.point.PointLogDTO;

public class PointCreatePointLogRestResponse extends RestResponseBase{
	private  PointLogDTO response;

	public PointLogDTO getResponse() {
		return response;
	}

	public void setResponse(PointLogDTO response) {
		this.response = response;
	}
}
