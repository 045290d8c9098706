/*
 * Wraps a ListServiceModuleAppsAdministratorResponse from the module package as the payload of a
 * RestResponseBase reply, filled with setResponse and read with getResponse.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.module.ListServiceModuleAppsAdministratorResponse;

/**
 *<ul>
 * <li>response: 见ListServiceModuleAppsAdministratorResponse</li>
 * </ul>
 *
 */
public class ListServiceModuleAppsAdministratorsRestResponse extends RestResponseBase {
	
	/**
	 * Null until setResponse is called, and no check is made on what gets stored.
	 */
	private ListServiceModuleAppsAdministratorResponse response;

	/**
	 * Only calls the RestResponseBase no-argument constructor, so response starts out null.
	 */
	public ListServiceModuleAppsAdministratorsRestResponse() {
		super();
	}

	public ListServiceModuleAppsAdministratorResponse getResponse() {
		return response;
	}

	public void setResponse(ListServiceModuleAppsAdministratorResponse response) {
		this.response = response;
	}


}
