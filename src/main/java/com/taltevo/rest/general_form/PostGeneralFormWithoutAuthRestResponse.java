/*
 * Wraps a PostGeneralFormDTO from the general_approval package as the response payload of a
 * RestResponseBase subclass; the field starts null.
 */
package com.taltevo.rest.general_form;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general_approval.PostGeneralFormDTO;

public class PostGeneralFormWithoutAuthRestResponse extends RestResponseBase{
	public PostGeneralFormDTO response;

	public PostGeneralFormDTO getResponse() {
		return response;
	}

	public void setResponse(PostGeneralFormDTO response) {
		this.response = response;
	}
}
