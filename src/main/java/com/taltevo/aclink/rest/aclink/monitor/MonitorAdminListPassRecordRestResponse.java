/*
 * Wraps a ListPassRecordResponse as the payload of the shared REST response base for the admin
 * pass-record listing, exposed through getResponse and setResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.aclink.rest.aclink.ListPassRecordResponse;
import com.taltevo.rest.RestResponseBase;

public class MonitorAdminListPassRecordRestResponse extends RestResponseBase {

	public ListPassRecordResponse response;

	public MonitorAdminListPassRecordRestResponse() {
	}

	public ListPassRecordResponse getResponse() {
		return this.response;
	}

	public void setResponse(ListPassRecordResponse response) {
		this.response = response;
	}

}
