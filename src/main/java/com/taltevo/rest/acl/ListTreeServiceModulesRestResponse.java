/*
 * Holds the list of ServiceModuleDTO returned by listTreeServiceModules as a RestResponseBase
 * payload.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <p>
 *     listTreeServiceModules 的返回结果
 * </p>
 *
 */
public class ListTreeServiceModulesRestResponse extends RestResponseBase {

	/**
	 * The list is stored and returned by reference, not copied, and it is null until set.
	 */
	private List<ServiceModuleDTO> response;

	public List<ServiceModuleDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ServiceModuleDTO> response) {
		this.response = response;
	}
}
