/*
 * Wraps a ListApartmentsInCommunityResponse as the payload of a RestResponseBase, the same payload
 * type the without-auth apartment response carries.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: {@link ListApartmentsInCommunityResponse}</li>
 * </ul>
 */
public class ListCommunityApartmentsRestResponse extends RestResponseBase {

	public ListApartmentsInCommunityResponse response;

	public ListApartmentsInCommunityResponse getResponse() {
		return response;
	}

	public void setResponse(ListApartmentsInCommunityResponse response) {
		this.response = response;
	}
}
