/*
 * Carries a ListAuthorizationRelationsResponse, the list of authorization relations, as the
 * payload of a RestResponseBase reply.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *     <li>response：授权关系列表，详见 {@link ListAuthorizationRelationsResponse}</li>
 * </ul>
 */
public class ListAuthorizationRelationsRestResponse extends RestResponseBase {
	/**
	 * Null until setResponse runs, and it is stored and returned as the same reference.
	 */
	private ListAuthorizationRelationsResponse response;

	public ListAuthorizationRelationsResponse getResponse() {
		return response;
	}

	public void setResponse(ListAuthorizationRelationsResponse response) {
		this.response = response;
	}
	
	
}
