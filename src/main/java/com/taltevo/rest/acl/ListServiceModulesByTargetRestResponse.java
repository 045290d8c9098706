/*
 * Carries a list of ServiceModuleDTO, the service modules, as the payload of a RestResponseBase
 * reply.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <p>
 * <ul>response:
 *     <li>服务模块列表，见ServiceModuleDTO</li>
 *</ul>
 * </p>
 *
 */
public class ListServiceModulesByTargetRestResponse extends RestResponseBase {
	/**
	 * The list is shared by reference, not copied, and it is null until setResponse is called.
	 */
	private List<ServiceModuleDTO> response;

	public List<ServiceModuleDTO> getResponse() {
		return response;
	}

	public void setResponse(List<ServiceModuleDTO> response) {
		this.response = response;
	}
}
