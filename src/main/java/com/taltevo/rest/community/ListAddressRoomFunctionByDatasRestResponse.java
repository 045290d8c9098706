/*
 * Carries a list of AddressRoomFunctionDTO as the payload of a RestResponseBase; the getter and
 * setter only read and assign the same public list reference.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressRoomFunctionDTO;

import java.util.List;

/**
 * <ul>
 * 	<li>response:{@link AddressRoomFunctionDTO}</li>
 * </ul>
 */

public class ListAddressRoomFunctionByDatasRestResponse extends RestResponseBase {

	public List<AddressRoomFunctionDTO> response;

	public List<AddressRoomFunctionDTO> getResponse() {
		return response;
	}

	public void setResponse(List<AddressRoomFunctionDTO> response) {
		this.response = response;
	}
}
