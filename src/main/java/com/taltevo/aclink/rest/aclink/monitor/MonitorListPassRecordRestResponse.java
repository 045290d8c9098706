/*
 * Wraps a ListPassRecordResponse as the payload of the shared REST response base for the
 * pass-record listing, read and written through its accessors.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.ListPassRecordResponse;
import com.taltevo.rest.RestResponseBase;

public class MonitorListPassRecordRestResponse extends RestResponseBase {

	public ListPassRecordResponse response;

	public MonitorListPassRecordRestResponse() {
	}

	public ListPassRecordResponse getResponse() {
		return this.response;
	}

	public void setResponse(ListPassRecordResponse response) {
		this.response = response;
	}

}
