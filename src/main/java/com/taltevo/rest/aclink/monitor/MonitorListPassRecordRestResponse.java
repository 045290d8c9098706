/*
 * Wraps a ListPassRecordResponse, imported from com.taltevo.aclink.rest.aclink, in the
 * RestResponseBase envelope, exposed through a public field and accessors.
 */
package com.taltevo.rest.aclink.monitor;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.ListPassRecordResponse;

public class MonitorListPassRecordRestResponse extends RestResponseBase {
	public ListPassRecordResponse response;

	public ListPassRecordResponse getResponse() {
		return response;
	}

	public void setResponse(ListPassRecordResponse response) {
		this.response = response;
	}
}
