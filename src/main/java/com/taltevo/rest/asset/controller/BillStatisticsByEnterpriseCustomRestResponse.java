/*
 * Response envelope extending RestResponseBase that carries a single
 * ListBillStatisticsByEnterpriseCustomDTO rather than a list, exposed as a public field and
 * through its getter and setter.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.statistic.ListBillStatisticsByEnterpriseCustomDTO;

public class BillStatisticsByEnterpriseCustomRestResponse extends RestResponseBase{
	public ListBillStatisticsByEnterpriseCustomDTO response;

	public ListBillStatisticsByEnterpriseCustomDTO getResponse() {
		return response;
	}

	public void setResponse(ListBillStatisticsByEnterpriseCustomDTO response) {
		this.response = response;
	}
}
