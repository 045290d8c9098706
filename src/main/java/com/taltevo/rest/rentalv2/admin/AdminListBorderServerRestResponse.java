/*
 * Places a border and content listing, a type taken from the user package, inside the shared REST
 * response envelope so admin callers receive it in the common wrapper.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.ListBorderAndContentResponse;

public class AdminListBorderServerRestResponse extends RestResponseBase {

	public ListBorderAndContentResponse response;
	
	public ListBorderAndContentResponse getResponse() {
		return response;
	}

	public void setResponse(ListBorderAndContentResponse response) {
		this.response = response;
	}
}
