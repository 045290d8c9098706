/*
 * Carries one GetCommunityAuthEmailDetailResponse as the payload of a REST response built on
 * RestResponseBase.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.GetCommunityAuthEmailDetailResponse;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.community.GetCommunityAuthEmailDetailResponse}</li>
 * </ul>
 */
public class CommunityGetCommunityAuthEmailDetailRestResponse extends RestResponseBase {
	/**
	 * The payload stays null until setResponse or a direct write to this public field assigns it.
	 */
	public GetCommunityAuthEmailDetailResponse response;

	public GetCommunityAuthEmailDetailResponse getResponse() {
		return response;
	}

	public void setResponse(GetCommunityAuthEmailDetailResponse response) {
		this.response = response;
	}
}
