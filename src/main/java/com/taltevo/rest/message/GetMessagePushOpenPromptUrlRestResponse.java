/*
 * Wraps a MessagePushOpenPromptUrlDTO as the response payload of a RestResponseBase reply,
 * readable through the public field or through the getter and setter.
 */
package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message_prompt.MessagePushOpenPromptUrlDTO;

public class GetMessagePushOpenPromptUrlRestResponse extends RestResponseBase {
public MessagePushOpenPromptUrlDTO response;

	public MessagePushOpenPromptUrlDTO getResponse() {
	return response;
}


	public void setResponse(MessagePushOpenPromptUrlDTO response) {
	this.response = response;
}

}
