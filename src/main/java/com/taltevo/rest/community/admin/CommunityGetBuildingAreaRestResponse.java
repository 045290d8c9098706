/*
 * Carries a single BuildingAreaDTO as the payload of a REST response built on RestResponseBase.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingAreaDTO;

/**
 * <ul>
 * <li>response: {@link BuildingAreaDTO}</li>
 * </ul>
 */
public class CommunityGetBuildingAreaRestResponse extends RestResponseBase {
	/**
	 * The public field and the accessor pair both reach this same payload.
	 */
	public BuildingAreaDTO response;

	public BuildingAreaDTO getResponse() {
		return response;
	}

	public void setResponse(BuildingAreaDTO response) {
		this.response = response;
	}
}
