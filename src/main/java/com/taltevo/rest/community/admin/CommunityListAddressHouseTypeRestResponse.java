/*
 * Carries a list of AddressHouseTypeDTO as the payload of a REST response; it is the list
 * counterpart of the single house type wrapper.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressHouseTypeDTO;

import java.util.List;

/**
 * <ul>
 * <li>response: [{@link com.taltevo.rest.address.AddressHouseTypeDTO}]</li>
 * </ul>
 */
public class CommunityListAddressHouseTypeRestResponse extends  RestResponseBase {
	/**
	 * setResponse stores the caller's list itself, not a copy, so later edits show through; null
	 * is distinct from an empty list.
	 */
	public List<AddressHouseTypeDTO> response;

	public List<AddressHouseTypeDTO> getResponse() {
		return response;
	}

	public void setResponse(List<AddressHouseTypeDTO> response) {
		this.response = response;
	}
}
