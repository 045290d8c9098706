/*
 * Response envelope extending RestResponseBase that wraps a GetAssetDepositFlowCasesResponse in
 * its public response field, reachable directly or through the plain getter and setter.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.GetAssetDepositFlowCasesResponse;

public class GetAssetDepositFlowCasesRestResponse extends RestResponseBase{
	public GetAssetDepositFlowCasesResponse response;

	public GetAssetDepositFlowCasesResponse getResponse() {
		return response;
	}

	public void setResponse(GetAssetDepositFlowCasesResponse response) {
		this.response = response;
	}
}
