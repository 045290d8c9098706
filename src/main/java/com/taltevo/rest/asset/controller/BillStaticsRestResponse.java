/*
 * Response envelope extending RestResponseBase whose response field is a list of BillStaticsDTO;
 * the setter stores the given list reference without copying it.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.BillStaticsDTO;

import java.util.List;

public class BillStaticsRestResponse extends RestResponseBase{
	public List<BillStaticsDTO> response;

	public List<BillStaticsDTO> getResponse() {
		return response;
	}

	public void setResponse(List<BillStaticsDTO> response) {
		this.response = response;
	}

}
