/*
 * Wraps a TemplateModuleResponse, which holds a list of TemplateModuleDTO, as the payload of a
 * RestResponseBase. The field and accessors share one reference.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

public class GetServiceTemplateModuleRestResponse extends RestResponseBase{

	public TemplateModuleResponse response;

	public GetServiceTemplateModuleRestResponse() {
	}

	/**
	 * @return the response
	 */
	public TemplateModuleResponse getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(TemplateModuleResponse response) {
		this.response = response;
	}

}
