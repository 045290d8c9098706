/*
 * Response class carrying a DoorAuthDTO payload in a public field, alongside RestResponseBase,
 * with matching getter and setter.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.rest.RestResponseBase;

public class AdminCreateAuthRestResponse extends RestResponseBase {
	public DoorAuthDTO response;

	public DoorAuthDTO getResponse() {
		return response;
	}

	public void setResponse(DoorAuthDTO response) {
		this.response = response;
	}

}
