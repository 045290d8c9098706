/*
 * Carries a list of BuildingAreaDTO as the payload of a RestResponseBase; the accessors read and
 * assign the same list reference.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <ul>
 * <li>response:{@link BuildingAreaDTO}</li>
 * </ul>
 */
public class ListBuildingAreaRestResponse extends RestResponseBase {
	
	public List<BuildingAreaDTO> response;

	public List<BuildingAreaDTO> getResponse() {
		return response;
	}

	public void setResponse(List<BuildingAreaDTO> response) {
		this.response = response;
	}

}
