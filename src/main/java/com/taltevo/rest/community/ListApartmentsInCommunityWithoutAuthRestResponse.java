/*
 * Wraps a ListApartmentsInCommunityResponse as the payload of a RestResponseBase, with a getter
 * and setter that read and assign the public field.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: {@link ListApartmentsInCommunityResponse}</li>
 * </ul>
 */
public class ListApartmentsInCommunityWithoutAuthRestResponse extends RestResponseBase {

	public ListApartmentsInCommunityResponse response;

	public ListApartmentsInCommunityResponse getResponse() {
		return response;
	}

	public void setResponse(ListApartmentsInCommunityResponse response) {
		this.response = response;
	}
}
