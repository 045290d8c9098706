/*
 * Wraps a ListDoorTypeRulesResponse from the aclink.rest.aclink package in a RestResponseBase
 * reply through one public response field.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.ListDoorTypeRulesResponse;

public class AclinkListDoorTypeRulesRestResponse extends RestResponseBase{
	
	public ListDoorTypeRulesResponse response;

	public ListDoorTypeRulesResponse getResponse() {
		return response;
	}

	public void setResponse(ListDoorTypeRulesResponse response) {
		this.response = response;
	}

}
