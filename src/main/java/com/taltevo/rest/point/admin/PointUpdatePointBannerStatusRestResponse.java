/*
 * Carries a PointBannerDTO as the payload on top of RestResponseBase, which is the same type as in
 * the banner create and update responses.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.point.PointBannerDTO;

public class PointUpdatePointBannerStatusRestResponse extends RestResponseBase {
	private PointBannerDTO response;

	public PointBannerDTO getResponse() {
		return response;
	}

	public void setResponse(PointBannerDTO response) {
		this.response = response;
	}
}
