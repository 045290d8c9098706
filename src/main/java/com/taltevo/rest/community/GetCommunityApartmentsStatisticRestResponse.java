/*
 * REST response envelope extending RestResponseBase. Its payload is one
 * ListApartmentsInCommunityResponse, which remains null until setResponse is called.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class GetCommunityApartmentsStatisticRestResponse extends RestResponseBase
{
	public ListApartmentsInCommunityResponse response;

	public ListApartmentsInCommunityResponse getResponse() {
		return response;
	}

	public void setResponse(ListApartmentsInCommunityResponse response) {
		this.response = response;
	}
	
}
