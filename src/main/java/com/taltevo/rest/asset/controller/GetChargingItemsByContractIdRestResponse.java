/*
 * Response envelope extending RestResponseBase whose payload is a list of ChargingItemDTO; the
 * setter stores the given list reference without copying it.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ChargingItemDTO;

import java.util.List;

public class GetChargingItemsByContractIdRestResponse extends RestResponseBase {
	
	public List<ChargingItemDTO> response;

	public List<ChargingItemDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ChargingItemDTO> response) {
		this.response = response;
	}
	


}
