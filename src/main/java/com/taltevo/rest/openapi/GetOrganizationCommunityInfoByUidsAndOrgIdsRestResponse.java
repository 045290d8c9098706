/*
 * Wraps an OrganizationCommunityInfoByUidsAndOrgIdsDTO, which carries two lists, as the payload of
 * a RestResponseBase envelope.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.openapi.OrganizationCommunityInfoByUidsAndOrgIdsDTO}<br>
 * </p>
 */
public class GetOrganizationCommunityInfoByUidsAndOrgIdsRestResponse extends RestResponseBase {
	/**
	 * The type is in the same package, so no import is needed; null until assigned.
	 */
	public OrganizationCommunityInfoByUidsAndOrgIdsDTO response;

	public OrganizationCommunityInfoByUidsAndOrgIdsDTO getResponse() {
	return response;
	}

	public void setResponse(OrganizationCommunityInfoByUidsAndOrgIdsDTO response) {
	this.response = response;
	}

}
