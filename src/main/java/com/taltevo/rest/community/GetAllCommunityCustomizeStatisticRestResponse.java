/*
 * REST response envelope extending RestResponseBase. Its payload is a single
 * CommunityCustomizeStatisticsDTO, which is null until setResponse assigns it.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class GetAllCommunityCustomizeStatisticRestResponse extends RestResponseBase {
	public CommunityCustomizeStatisticsDTO response;

	public CommunityCustomizeStatisticsDTO getResponse() {
		return response;
	}

	public void setResponse(CommunityCustomizeStatisticsDTO response) {
		this.response = response;
	}

}
