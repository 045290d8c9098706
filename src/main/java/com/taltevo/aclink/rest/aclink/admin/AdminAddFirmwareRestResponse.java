/*
 * Extends RestResponseBase with a FirmwareNewDTO payload, and the public response field and its
 * getter and setter read the same value.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.FirmwareNewDTO;
import com.taltevo.rest.RestResponseBase;

public class AdminAddFirmwareRestResponse extends RestResponseBase {
	public FirmwareNewDTO response;

	public FirmwareNewDTO getResponse() {
		return response;
	}

	public void setResponse(FirmwareNewDTO response) {
		this.response = response;
	}

}
