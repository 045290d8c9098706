/*
 * Wraps a ListPointGoodsResponse as the payload on top of RestResponseBase, matching
 * ListPointGoodsRestResponse in the point package.
 */
package com.taltevo.rest.point.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.point.ListPointGoodsResponse;

public class PointListPointGoodsRestResponse extends RestResponseBase {
	private ListPointGoodsResponse response;

	public ListPointGoodsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointGoodsResponse response) {
		this.response = response;
	}
}
