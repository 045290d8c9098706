/*
 * RestResponseBase envelope holding one CategoryItemDTO. The explicit no-arg constructor does
 * nothing beyond the default.
 */
package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

public class GetMessageCategoryInfoRestResponse extends RestResponseBase {
	public CategoryItemDTO response;

	public GetMessageCategoryInfoRestResponse() {

	}

	public CategoryItemDTO getResponse() {
		return response;
	}

	public void setResponse(CategoryItemDTO response) {
		this.response = response;
	}
}
