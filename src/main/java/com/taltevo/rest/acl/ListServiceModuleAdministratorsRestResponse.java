/*
 * Carries a list of ServiceModuleAuthorizationsDTO, the administrators over a whole company or
 * part of it, as the payload of a RestResponseBase reply.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <p>
 *     <li>reponse: 如果权限是管理员类型，则返回整个公司或者部分范围内的管理员，则返回列表，见ServiceModuleAuthorizationsDTO</li>
 * </p>
 *
 */
public class ListServiceModuleAdministratorsRestResponse extends RestResponseBase {

	/**
	 * The list is kept by reference, so the caller and this reply share it; it is null until set.
	 */
	private List<ServiceModuleAuthorizationsDTO> response;

	public List<ServiceModuleAuthorizationsDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ServiceModuleAuthorizationsDTO> response) {
		this.response = response;
	}
}
