/*
 * Response envelope extending RestResponseBase that carries a DeleteBillGroupReponse in its public
 * response field, which has a matching getter and setter.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.DeleteBillGroupReponse;

public class DeleteBillGroupRestResponse extends RestResponseBase{
	public DeleteBillGroupReponse response;

	public DeleteBillGroupReponse getResponse() {
		return response;
	}

	public void setResponse(DeleteBillGroupReponse response) {
		this.response = response;
	}
}
