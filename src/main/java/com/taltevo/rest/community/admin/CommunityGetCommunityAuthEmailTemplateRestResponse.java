/*
 * Carries one GetCommunityAuthEmailTemplateResponse as the payload of a REST response built on
 * RestResponseBase; the update-template wrapper uses the same payload type.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.GetCommunityAuthEmailTemplateResponse;

/**
 * <ul>
 * <li>response: {@link com.taltevo.rest.community.GetCommunityAuthEmailTemplateResponse}</li>
 * </ul>
 */
public class CommunityGetCommunityAuthEmailTemplateRestResponse extends RestResponseBase {
	/**
	 * This is null until assigned, and the public field and the accessors share the one value.
	 */
	public GetCommunityAuthEmailTemplateResponse response;

	public GetCommunityAuthEmailTemplateResponse getResponse() {
		return response;
	}

	public void setResponse(GetCommunityAuthEmailTemplateResponse response) {
		this.response = response;
	}
}
