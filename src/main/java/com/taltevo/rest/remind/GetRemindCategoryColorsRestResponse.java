/*
 * Adds a GetRemindCategoryColorsResponse payload to the shared RestResponseBase fields, read and
 * written through one plain getter and setter pair.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class GetRemindCategoryColorsRestResponse extends RestResponseBase {
	private GetRemindCategoryColorsResponse response;

	public GetRemindCategoryColorsResponse getResponse() {
		return response;
	}

	public void setResponse(GetRemindCategoryColorsResponse response) {
		this.response = response;
	}
}
