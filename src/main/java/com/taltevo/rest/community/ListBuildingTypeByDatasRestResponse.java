/*
 * Carries a list of BuildingTypeDTO from the building package as the payload of a
 * RestResponseBase; the getter and setter read and assign the same list reference.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.building.BuildingTypeDTO;

import java.util.List;

/**
 * <ul>
 * 	<li>response:{@link BuildingTypeDTO}</li>
 * </ul>
 */

public class ListBuildingTypeByDatasRestResponse extends RestResponseBase {

	public List<BuildingTypeDTO> response;

	public List<BuildingTypeDTO> getResponse() {
		return response;
	}

	public void setResponse(List<BuildingTypeDTO> response) {
		this.response = response;
	}
}
