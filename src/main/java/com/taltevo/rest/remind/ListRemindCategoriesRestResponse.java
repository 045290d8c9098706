/*
 * Wraps a ListRemindCategoriesResponse as the response payload of a RestResponseBase subclass,
 * exposed through a plain getter and setter.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class ListRemindCategoriesRestResponse extends RestResponseBase {
	private ListRemindCategoriesResponse response;

	public ListRemindCategoriesResponse getResponse() {
		return response;
	}

	public void setResponse(ListRemindCategoriesResponse response) {
		this.response = response;
	}
	
}
