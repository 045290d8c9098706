/*
 * Carries a list of AuthorizationServiceModuleMembersDTO as the payload of a RestResponseBase
 * reply, filled with setResponse and read with getResponse.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <ul>
 *     <li>response: 管理员成员DTO</li>
 * </ul>
 */
public class ListAuthorizationServiceModuleMembersRestResponse extends RestResponseBase{

	/**
	 * The list is kept by reference, not copied, so changes made through getResponse show in this
	 * reply; it is null until set.
	 */
	private List<AuthorizationServiceModuleMembersDTO>response;

	public ListAuthorizationServiceModuleMembersRestResponse() {

	}

	public List<AuthorizationServiceModuleMembersDTO> getResponse() {
		return response;
	}

	public void setResponse(List<AuthorizationServiceModuleMembersDTO> response) {
		this.response = response;
	}
}
