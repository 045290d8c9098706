/*
 * Response class carrying a DoorAccessDTO payload in addition to RestResponseBase, kept in a
 * public field with getter and setter.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.rest.RestResponseBase;

public class AdminCreateDoorAccessLingLingRestResponse extends RestResponseBase{
	public DoorAccessDTO response;

	public DoorAccessDTO getResponse() {
		return response;
	}

	public void setResponse(DoorAccessDTO response) {
		this.response = response;
	}
}
