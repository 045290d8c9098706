/*
 * REST envelope carrying a ListPunchScheduleExchangeBackDateResponse, whose targets list holds
 * ExchangeTargetDTO rows. Response is null until set.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

public class PunchListPunchScheduleExchangeBackDateRestResponse extends RestResponseBase {

	public ListPunchScheduleExchangeBackDateResponse response;

	public ListPunchScheduleExchangeBackDateResponse getResponse() {
		return response;
	}

	public void setResponse(ListPunchScheduleExchangeBackDateResponse response) {
		this.response = response;
	}
}
