/*
 * Response envelope extending RestResponseBase whose payload is one FunctionDisableListDto, held
 * in the public response field and reached through its accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.FunctionDisableListDto;

public class FunctionDisableListRestResponse extends RestResponseBase {
	public FunctionDisableListDto response;

	public FunctionDisableListDto getResponse() {
		return response;
	}

	public void setResponse(FunctionDisableListDto response) {
		this.response = response;
	}
	
}
