/*
 * Wraps an AddDeviceResponse as the payload of the common REST response base type.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.rest.RestResponseBase;

public class UpdateDevicesRestResponse extends RestResponseBase {
	
	public AddDeviceResponse response;

	public AddDeviceResponse getResponse() {
		return response;
	}

	public void setResponse(AddDeviceResponse response) {
		this.response = response;
	}	
}
