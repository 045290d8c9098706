/*
 * Carries a list of AddressHouseTypeDTO as the payload of a RestResponseBase; the getter and
 * setter read and assign the same public list reference.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressHouseTypeDTO;

import java.util.List;

/**
 * <ul>
 * 	<li>response:{@link AddressHouseTypeDTO}</li>
 * </ul>
 */

public class ListAddressHouseTypeByDatasRestResponse extends RestResponseBase {

	public List<AddressHouseTypeDTO> response;

	public List<AddressHouseTypeDTO> getResponse() {
		return response;
	}

	public void setResponse(List<AddressHouseTypeDTO> response) {
		this.response = response;
	}
}
