/*
 * Carries a GetCommunityAuthEmailTemplateResponse as the payload of a REST response built on
 * RestResponseBase; it uses the same payload type as the get-template wrapper.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.GetCommunityAuthEmailTemplateResponse;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.community.GetCommunityAuthEmailTemplateResponse}</li>
 * </ul>
 */
public class CommunityUpdateCommunityAuthEmailTemplateRestResponse extends RestResponseBase {
	/**
	 * This is null until set, and the public field and the accessors share one value.
	 */
	public GetCommunityAuthEmailTemplateResponse response;

	public GetCommunityAuthEmailTemplateResponse getResponse() {
		return response;
	}

	public void setResponse(GetCommunityAuthEmailTemplateResponse response) {
		this.response = response;
	}
}
