/*
 * Holds a ListPointRuleCategoriesResponse from the promotion pointrules package as the payload on
 * top of RestResponseBase, and it is null until setResponse is called.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.promotion.point.pointrules.ListPointRuleCategoriesResponse;

public class PointListPointRuleCategoriesRestResponse extends RestResponseBase {
	private ListPointRuleCategoriesResponse response;

	public ListPointRuleCategoriesResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointRuleCategoriesResponse response) {
		this.response = response;
	}
	
}
