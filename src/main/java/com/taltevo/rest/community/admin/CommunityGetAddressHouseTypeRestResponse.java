/*
 * Wraps a single AddressHouseTypeDTO as the payload of a REST response built on RestResponseBase.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressHouseTypeDTO;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.address.AddressHouseTypeDTO}</li>
 * </ul>
 */
public class CommunityGetAddressHouseTypeRestResponse extends  RestResponseBase {
	/**
	 * This is public and also reached through the accessors, and it stays null until something
	 * assigns it.
	 */
	public AddressHouseTypeDTO response;

	public AddressHouseTypeDTO getResponse() {
		return response;
	}

	public void setResponse(AddressHouseTypeDTO response) {
		this.response = response;
	}
}
