/*
 * Wraps a ListDoorMigrationLogsResponse in a RestResponseBase reply through one public response
 * field with a plain getter and setter.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListDoorMigrationLogsResponse;

public class AclinkListDoorMigrationLogsRestResponse extends RestResponseBase { 
	
	public ListDoorMigrationLogsResponse response;

	public ListDoorMigrationLogsResponse getResponse() {
		return response;
	}

	public void setResponse(ListDoorMigrationLogsResponse response) {
		this.response = response;
	}
	
}
