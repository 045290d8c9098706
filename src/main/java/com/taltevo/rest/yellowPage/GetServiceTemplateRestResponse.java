package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * Response wrapper whose payload is a TemplateResponse; its dtos list starts out empty rather than
 * null.
 */
public class GetServiceTemplateRestResponse extends RestResponseBase{

	public TemplateResponse response;

	public GetServiceTemplateRestResponse() {
	}

	/**
	 * @return the response
	 */
	public TemplateResponse getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(TemplateResponse response) {
		this.response = response;
	}

}
