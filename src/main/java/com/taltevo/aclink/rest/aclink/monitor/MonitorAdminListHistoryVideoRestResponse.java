/*
 * Wraps a ListHistoryVideoResponse as the payload of the shared REST response base for the admin
 * history-video listing, exposed through getResponse and setResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import com.taltevo.rest.aclink.ListHistoryVideoResponse;
import com.taltevo.rest.RestResponseBase;

public class MonitorAdminListHistoryVideoRestResponse extends RestResponseBase {

	public ListHistoryVideoResponse response;

	public MonitorAdminListHistoryVideoRestResponse() {
	}

	public ListHistoryVideoResponse getResponse() {
		return this.response;
	}

	public void setResponse(ListHistoryVideoResponse response) {
		this.response = response;
	}

}
