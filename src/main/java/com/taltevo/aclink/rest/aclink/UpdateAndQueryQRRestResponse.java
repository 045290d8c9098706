/*
 * Pairs the RestResponseBase envelope with a ListDoorAccessQRKeyResponse payload held in a public
 * response field with a getter and setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class UpdateAndQueryQRRestResponse extends RestResponseBase {
	public ListDoorAccessQRKeyResponse response;

	public ListDoorAccessQRKeyResponse getResponse() {
		return response;
	}

	public void setResponse(ListDoorAccessQRKeyResponse response) {
		this.response = response;
	}
	
}
