/*
 * Response envelope extending RestResponseBase whose payload is a GetBillGroupsDTO, held in a
 * public field with accessors.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.GetBillGroupsDTO;

public class GetBillGroupRestResponse extends RestResponseBase {
	public GetBillGroupsDTO response;

	public GetBillGroupsDTO getResponse() {
		return response;
	}

	public void setResponse(GetBillGroupsDTO response) {
		this.response = response;
	}
}
