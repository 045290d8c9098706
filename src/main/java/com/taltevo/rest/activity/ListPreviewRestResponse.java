/*
 * Puts a ListPreviewResponse inside the RestResponseBase envelope; the response field stays null
 * until it is set.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;

public class ListPreviewRestResponse extends RestResponseBase {
	public ListPreviewResponse response;

	public ListPreviewResponse getResponse() {
		return response;
	}

	public void setResponse(ListPreviewResponse response) {
		this.response = response;
	}

}
