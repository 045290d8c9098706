/*
 * Response envelope extending RestResponseBase whose payload is a
 * GetAssetDepositDeductionSchemesResponse; the accessors only read and write the public field, so
 * it stays null until it is set.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.GetAssetDepositDeductionSchemesResponse;

public class GetAssetDepositDeductionSchemesRestResponse extends RestResponseBase{
	public GetAssetDepositDeductionSchemesResponse response;

	public GetAssetDepositDeductionSchemesResponse getResponse() {
		return response;
	}

	public void setResponse(GetAssetDepositDeductionSchemesResponse response) {
		this.response = response;
	}
}
