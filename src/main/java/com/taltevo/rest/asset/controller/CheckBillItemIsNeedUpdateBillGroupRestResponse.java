/*
 * Response envelope extending RestResponseBase that holds an IsNeedUpdateBillGroupDTO in its
 * public response field, with a getter and setter over that same field.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.IsNeedUpdateBillGroupDTO;

public class CheckBillItemIsNeedUpdateBillGroupRestResponse extends RestResponseBase{
	public IsNeedUpdateBillGroupDTO response;

	public IsNeedUpdateBillGroupDTO getResponse() {
		return response;
	}

	public void setResponse(IsNeedUpdateBillGroupDTO response) {
		this.response = response;
	}
}
