/*
 * Wraps a ListAllCommunitiesResponse as the payload of a RestResponseBase; the getter and setter
 * read and assign the public field directly.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: {@link ListAllCommunitiesResponse}</li>
 * </ul>
 */
public class ListAllCommunitiesWithoutAuthRestResponse extends RestResponseBase {

	public ListAllCommunitiesResponse response;

	public ListAllCommunitiesResponse getResponse() {
		return response;
	}

	public void setResponse(ListAllCommunitiesResponse response) {
		this.response = response;
	}
}
