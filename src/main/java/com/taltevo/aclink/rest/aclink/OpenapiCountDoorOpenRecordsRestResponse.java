package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Wraps a CountDoorOpenRecordsResponse as the payload of a RestResponseBase envelope. The payload
 * is null until it is set.
 */
public class OpenapiCountDoorOpenRecordsRestResponse extends RestResponseBase {

    public CountDoorOpenRecordsResponse response;

	public CountDoorOpenRecordsResponse getResponse() {
		return response;
	}

	public void setResponse(CountDoorOpenRecordsResponse response) {
		this.response = response;
	}

}
