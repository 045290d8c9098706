/*
 * Adds a DoorAuthDTO payload to RestResponseBase, stored in a public response field that its
 * getter and setter also access.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.rest.RestResponseBase;

public class AdminCreateLingingVistorRestResponse extends RestResponseBase{
	public DoorAuthDTO response;

	public DoorAuthDTO getResponse() {
		return response;
	}

	public void setResponse(DoorAuthDTO response) {
		this.response = response;
	}	
}
