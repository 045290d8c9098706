/*
 * Carries a list of ServiceModuleDTO, the service module list, as a RestResponseBase payload.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <p>
 *     <li>response：服务模块列表，见ServiceModuleDTO</li>
 * </p>
 *
 */
public class ListServiceModulesRestResponse extends RestResponseBase {

	/**
	 * The list is kept by reference and starts out null until it is set.
	 */
	private List<ServiceModuleDTO> response;

	public List<ServiceModuleDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ServiceModuleDTO> response) {
		this.response = response;
	}
}
