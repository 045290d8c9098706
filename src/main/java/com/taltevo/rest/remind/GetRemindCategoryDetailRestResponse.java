/*
 * Wraps one RemindCategoryDTO as the response payload of a RestResponseBase subclass, with no
 * checks in its accessors.
 */
package com.taltevo.rest.remind;

import com.taltevo.rest.RestResponseBase;

public class GetRemindCategoryDetailRestResponse extends RestResponseBase {
	private RemindCategoryDTO response;

	public RemindCategoryDTO getResponse() {
		return response;
	}

	public void setResponse(RemindCategoryDTO response) {
		this.response = response;
	}

}
