/*
 * Response envelope extending RestResponseBase that carries a single ChargingStandardDTO in its
 * public response field, which a plain getter and setter read and write.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ChargingStandardDTO;

public class GetChargingStandardDetailRestResponse extends RestResponseBase {
	
	public ChargingStandardDTO response;

	public ChargingStandardDTO getResponse() {
		return response;
	}

	public void setResponse(ChargingStandardDTO response) {
		this.response = response;
	}


}
