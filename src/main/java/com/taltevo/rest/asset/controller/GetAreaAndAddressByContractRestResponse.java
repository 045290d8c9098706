/*
 * Response envelope extending RestResponseBase whose payload is a list of
 * GetAreaAndAddressByContractDTO; the getter returns the stored list itself, so a caller that
 * modifies it changes the response.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.GetAreaAndAddressByContractDTO;

import java.util.List;

public class GetAreaAndAddressByContractRestResponse extends RestResponseBase{
	public List<GetAreaAndAddressByContractDTO> response;

	public List<GetAreaAndAddressByContractDTO> getResponse() {
		return response;
	}

	public void setResponse(List<GetAreaAndAddressByContractDTO> response) {
		this.response = response;
	}

}
