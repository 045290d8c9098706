/*
 * Wraps one CommunityInfoDTO from the community package in a RestResponseBase envelope through a
 * public field.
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
public class GetAllCommunitiesByNamespaceIdRestResponse extends RestResponseBase {
	/**
	 * The setter stores the reference it receives, including null.
	 */
	public CommunityInfoDTO response;

	public CommunityInfoDTO getResponse() {
	return response;
	}

	public void setResponse(CommunityInfoDTO response) {
	this.response = response;
	}

}
