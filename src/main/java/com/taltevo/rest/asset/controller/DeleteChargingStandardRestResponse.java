/*
 * Response envelope extending RestResponseBase whose response field holds a
 * DeleteChargingStandardDTO; the getter and setter read and write only that field.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.DeleteChargingStandardDTO;

public class DeleteChargingStandardRestResponse extends RestResponseBase{
	public DeleteChargingStandardDTO response;

	public DeleteChargingStandardDTO getResponse() {
		return response;
	}

	public void setResponse(DeleteChargingStandardDTO response) {
		this.response = response;
	}
}
