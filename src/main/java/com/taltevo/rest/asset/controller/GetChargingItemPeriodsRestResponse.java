/*
 * Response envelope extending RestResponseBase whose payload is one ChargingItemPeriodDTO, not a
 * list, held in the public response field with accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ChargingItemPeriodDTO;

public class GetChargingItemPeriodsRestResponse extends RestResponseBase {
	public ChargingItemPeriodDTO response;

	public ChargingItemPeriodDTO getResponse() {
		return response;
	}

	public void setResponse(ChargingItemPeriodDTO response) {
		this.response = response;
	}
	
}
