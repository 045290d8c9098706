/*
 * Carries a list of AddressRoomFunctionDTO as the payload of a REST response; it is the list
 * counterpart of the single room function wrapper.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressRoomFunctionDTO;

import java.util.List;

/**
 * <ul>
 * <li>response: [{@link com.taltevo.rest.address.AddressRoomFunctionDTO}]</li>
 * </ul>
 */
public class CommunityListAddressRoomFunctionRestResponse extends  RestResponseBase {
	/**
	 * setResponse keeps the caller's list itself, not a copy, so later edits to that list show
	 * through; null is distinct from empty.
	 */
	public List<AddressRoomFunctionDTO> response;

	public List<AddressRoomFunctionDTO> getResponse() {
		return response;
	}

	public void setResponse(List<AddressRoomFunctionDTO> response) {
		this.response = response;
	}
}
