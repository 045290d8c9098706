/*
 * Carries a single BuildingTypeDTO as the payload of a REST response built on RestResponseBase.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.building.BuildingTypeDTO;

/**
 * <ul>
 * <li>response: {@link BuildingTypeDTO}</li>
 * </ul>
 */
public class CommunityGetBuildingTypeRestResponse extends RestResponseBase {
	/**
	 * This is null until assigned, and it is read and written both directly and through the
	 * accessors.
	 */
	public BuildingTypeDTO response;

	public BuildingTypeDTO getResponse() {
		return response;
	}

	public void setResponse(BuildingTypeDTO response) {
		this.response = response;
	}
}
