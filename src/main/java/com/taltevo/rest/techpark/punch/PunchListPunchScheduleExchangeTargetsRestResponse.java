/*
 * REST envelope carrying a ListPunchScheduleExchangeTargetsResponse and its list of
 * ExchangeTargetDTO targets. Response is null until set, and the envelope's other parts come from
 * RestResponseBase.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchListPunchScheduleExchangeTargetsRestResponse extends RestResponseBase {

	public ListPunchScheduleExchangeTargetsResponse response;

	public ListPunchScheduleExchangeTargetsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPunchScheduleExchangeTargetsResponse response) {
		this.response = response;
	}
}
