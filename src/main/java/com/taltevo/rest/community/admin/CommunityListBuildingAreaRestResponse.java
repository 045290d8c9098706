/*
 * Carries a list of BuildingAreaDTO as the payload of a REST response built on RestResponseBase.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.BuildingAreaDTO;

import java.util.List;

/**
 * <ul>
 * <li>response: [{@link BuildingAreaDTO}]</li>
 * </ul>
 */
public class CommunityListBuildingAreaRestResponse extends RestResponseBase {
	/**
	 * This holds the caller's list itself, not a copy, and null and empty are distinct states.
	 */
	public List<BuildingAreaDTO> response;

	public List<BuildingAreaDTO> getResponse() {
		return response;
	}

	public void setResponse(List<BuildingAreaDTO> response) {
		this.response = response;
	}
}
