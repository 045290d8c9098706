/*
 * Carries a list of AuthorizationServiceModuleDTO, the authorization information, as the payload
 * of a RestResponseBase reply.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <ul>
 *     <li>response: 授权信息DTO</li>
 * </ul>
 */
public class ListAuthorizationServiceModulesRestResponse extends RestResponseBase{

	/**
	 * The list is stored by reference with no copy, so callers share it; it is null until
	 * setResponse is called.
	 */
	private List<AuthorizationServiceModuleDTO>response;

	public ListAuthorizationServiceModulesRestResponse() {

	}

	public List<AuthorizationServiceModuleDTO> getResponse() {
		return response;
	}

	public void setResponse(List<AuthorizationServiceModuleDTO> response) {
		this.response = response;
	}
}
