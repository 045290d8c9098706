/*
 * Response envelope extending RestResponseBase whose payload is a list of BillItemDTO; the setter
 * keeps the caller's list reference rather than a copy.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.BillItemDTO;

import java.util.List;

public class GenerateBillItemByContractChargingItemRestResponse extends RestResponseBase{
	public List<BillItemDTO> response;

	public List<BillItemDTO> getResponse() {
		return response;
	}

	public void setResponse(List<BillItemDTO> response) {
		this.response = response;
	}
}
