package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a ListZLDoorAccessResponse.
 */
public class ListZLDoorAccessRestResponse extends RestResponseBase {
	public ListZLDoorAccessResponse response;

	public ListZLDoorAccessResponse getResponse() {
		return response;
	}

	public void setResponse(ListZLDoorAccessResponse response) {
		this.response = response;
	}
	
}
