/*
 * Adds a BindUserCardResponse payload to RestResponseBase, and the public response field is shared
 * by its getter and setter, so both paths see one value.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.BindUserCardResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminBindUserCardRestResponse extends RestResponseBase {
	public BindUserCardResponse response;

	public BindUserCardResponse getResponse() {
		return response;
	}

	public void setResponse(BindUserCardResponse response) {
		this.response = response;
	}

}
