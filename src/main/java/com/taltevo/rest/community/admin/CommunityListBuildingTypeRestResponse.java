/*
 * Carries a list of BuildingTypeDTO as the payload of a REST response built on RestResponseBase.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.building.BuildingTypeDTO;

import java.util.List;

/**
 * <ul>
 * <li>response: [{@link BuildingTypeDTO}]</li>
 * </ul>
 */
public class CommunityListBuildingTypeRestResponse extends RestResponseBase {
	/**
	 * This holds the caller's list itself, not a copy, and null and empty are distinct states.
	 */
	public List<BuildingTypeDTO> response;

	public List<BuildingTypeDTO> getResponse() {
		return response;
	}

	public void setResponse(List<BuildingTypeDTO> response) {
		this.response = response;
	}
}
