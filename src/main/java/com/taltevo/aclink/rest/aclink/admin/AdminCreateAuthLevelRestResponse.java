/*
 * Extends RestResponseBase with a DoorAuthLevelDTO payload, stored in a public field that its
 * getter and setter share.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.DoorAuthLevelDTO;
import com.taltevo.rest.RestResponseBase;

public class AdminCreateAuthLevelRestResponse extends RestResponseBase {
	public DoorAuthLevelDTO response;

	public DoorAuthLevelDTO getResponse() {
		return response;
	}

	public void setResponse(DoorAuthLevelDTO response) {
		this.response = response;
	}

}
