/*
 * Extends RestResponseBase with a payload of the CommunityInfoDTO imported from the community
 * package.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.openapi.CommunityInfoDTO}<br>
 * </p>
 */
public class GetAllCommunitiesByCommunityIdRestResponse extends RestResponseBase {
	/**
	 * Holds a single object, not a list; null until set.
	 */
	public CommunityInfoDTO response;

	public CommunityInfoDTO getResponse() {
	return response;
	}

	public void setResponse(CommunityInfoDTO response) {
	this.response = response;
	}

}
