/*
 * REST reply for the message-push open-prompt query, holding a MessagePushOpenPromptDTO in
 * response; no constructor is declared, so the implicit one leaves the payload null.
 */
package com.taltevo.rest.message.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message_prompt.MessagePushOpenPromptDTO;

/**
 * @category 查询消息推送开启提示
 * @restReturn MessagePushOpenPromptDTO
 */
public class MessagePromptGetMessagePushOpenPromptRestResponse extends RestResponseBase {
	public MessagePushOpenPromptDTO response;

	public MessagePushOpenPromptDTO getResponse() {
		return response;
	}

	public void setResponse(MessagePushOpenPromptDTO response) {
		this.response = response;
	}
}
