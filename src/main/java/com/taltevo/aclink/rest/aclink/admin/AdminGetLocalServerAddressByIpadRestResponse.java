/*
 * Response class carrying a GetLocalServerAddressResponse payload alongside RestResponseBase, held
 * in a public field that its getter and setter share.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.GetLocalServerAddressResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminGetLocalServerAddressByIpadRestResponse extends RestResponseBase {
	public GetLocalServerAddressResponse response;

	public GetLocalServerAddressResponse getResponse() {
		return response;
	}

	public void setResponse(GetLocalServerAddressResponse response) {
		this.response = response;
	}

}
