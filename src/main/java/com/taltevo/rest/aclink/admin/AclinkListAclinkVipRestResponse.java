/*
 * Wraps a ListAclinkVipResponse from the rest.aclink package in a RestResponseBase reply through
 * one public response field.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListAclinkVipResponse;

public class AclinkListAclinkVipRestResponse extends RestResponseBase {

	public ListAclinkVipResponse response;

	public ListAclinkVipResponse getResponse() {
		return response;
	}

	public void setResponse(ListAclinkVipResponse response) {
		this.response = response;
	}

}
