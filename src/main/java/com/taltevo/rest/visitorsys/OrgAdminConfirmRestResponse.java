/*
 * Wraps a GetBookedVisitorByIdResponse, the same payload ConfirmVisitorRestResponse carries, in
 * the common REST response base.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.rest.RestResponseBase;

public class OrgAdminConfirmRestResponse extends RestResponseBase {
	public GetBookedVisitorByIdResponse response;

	public GetBookedVisitorByIdResponse getResponse() {
		return response;
	}

	public void setResponse(GetBookedVisitorByIdResponse response) {
		this.response = response;
	}

}
