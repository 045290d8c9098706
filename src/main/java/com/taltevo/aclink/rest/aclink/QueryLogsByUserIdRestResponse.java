/*
 * Response envelope for the query-logs-by-user call: the inherited RestResponseBase fields plus an
 * AclinkQueryLogResponse payload.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class QueryLogsByUserIdRestResponse extends RestResponseBase {

	public AclinkQueryLogResponse response;

	public AclinkQueryLogResponse getResponse() {
		return response;
	}

	public void setResponse(AclinkQueryLogResponse response) {
		this.response = response;
	}




}
