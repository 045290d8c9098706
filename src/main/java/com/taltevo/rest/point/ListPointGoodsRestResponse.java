/*
 * Wraps a ListPointGoodsResponse as the payload on top of RestResponseBase, and it is null until
 * setResponse is called.
 */
package com.taltevo.rest.point;

import com.taltevo.rest.RestResponseBase;

public class ListPointGoodsRestResponse extends RestResponseBase {
	private ListPointGoodsResponse response;

	public ListPointGoodsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPointGoodsResponse response) {
		this.response = response;
	}
	
}
