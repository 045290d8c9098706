/*
 * REST response envelope extending RestResponseBase. It carries one
 * CommunityCustomizeStatisticsDTO as its payload, which stays null until setResponse is called.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class GetAllCommunityCustomizeStatisticInDBRestResponse extends RestResponseBase {
	public CommunityCustomizeStatisticsDTO response;

	public CommunityCustomizeStatisticsDTO getResponse() {
		return response;
	}

	public void setResponse(CommunityCustomizeStatisticsDTO response) {
		this.response = response;
	}

}
