/*
 * Carries a list of ServiceModuleDTO as the payload of a RestResponseBase reply through a plain
 * getter and setter.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <p>
 *     <li>response见ServiceModuleDTO</li>
 * </p>
 *
 */
public class ListServiceModulePrivilegesByTargetRestResponse extends RestResponseBase {

	/**
	 * The list is stored by reference and is null until set.
	 */
	private List<ServiceModuleDTO> response;

	public List<ServiceModuleDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ServiceModuleDTO> response) {
		this.response = response;
	}
}
