/*
 * Holds a PointBannerDTO payload on top of RestResponseBase, which is the same type that the
 * banner update and status update responses carry.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.point.PointBannerDTO;

public class PointCreatePointBannerRestResponse extends RestResponseBase {
	private PointBannerDTO response;

	public PointBannerDTO getResponse() {
		return response;
	}

	public void setResponse(PointBannerDTO response) {
		this.response = response;
	}
}
