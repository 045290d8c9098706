/*
 * Wraps one AddressRoomFunctionDTO as the payload of a REST response built on RestResponseBase.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressRoomFunctionDTO;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.address.AddressRoomFunctionDTO}</li>
 * </ul>
 */
public class CommunityGetAddressRoomFunctionRestResponse extends RestResponseBase {
	/**
	 * The payload stays null until setResponse or a direct field write assigns it.
	 */
	public AddressRoomFunctionDTO response;

	public AddressRoomFunctionDTO getResponse() {
		return response;
	}

	public void setResponse(AddressRoomFunctionDTO response) {
		this.response = response;
	}
}
