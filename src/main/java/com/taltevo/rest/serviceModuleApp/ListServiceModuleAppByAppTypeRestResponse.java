/*
 * Wraps a ListServiceModuleAppsByAppTypeResponse from the lower-case servicemoduleapp package as
 * the payload of a RestResponseBase reply, and the payload is null until set.
 */
package com.taltevo.rest.serviceModuleApp;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.servicemoduleapp.ListServiceModuleAppsByAppTypeResponse;

public class ListServiceModuleAppByAppTypeRestResponse extends RestResponseBase{
	
	public ListServiceModuleAppsByAppTypeResponse response;

	public ListServiceModuleAppsByAppTypeResponse getResponse() {
		return response;
	}

	public void setResponse(ListServiceModuleAppsByAppTypeResponse response) {
		this.response = response;
	}

}
