/*
 * Wraps one AclinkWebSocketMessage as the response payload of a RestResponseBase reply, read and
 * replaced through a getter and setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class SyncWebsocketMessagesRestResponse extends RestResponseBase {

	public AclinkWebSocketMessage response;

	public AclinkWebSocketMessage getResponse() {
		return response;
	}

	public void setResponse(AclinkWebSocketMessage response) {
		this.response = response;
	}

}
