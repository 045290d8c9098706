/*
 * Carries a list of RoleAuthorizationsDTO as the payload of a RestResponseBase reply, filled by
 * setResponse and read by getResponse.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <p>
 *     <li>response: 如果role为管理类型的角色，则返回列表，见RoleAuthorizationsDTO</li>
 * </p>
 *
 */
public class ListRoleAdministratorsRestResponse extends RestResponseBase {

	/**
	 * The list is shared by reference, not copied, and it is null until set.
	 */
	private List<RoleAuthorizationsDTO> response;

	public List<RoleAuthorizationsDTO> getResponse() {
		return response;
	}

	public void setResponse(List<RoleAuthorizationsDTO> response) {
		this.response = response;
	}
}
