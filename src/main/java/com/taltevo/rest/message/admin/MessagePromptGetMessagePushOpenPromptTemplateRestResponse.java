/*
 * REST reply for the message-push open-prompt template query; response carries a
 * MessagePushOpenPromptTemplateDTO and is read or written directly or through the getter and
 * setter, which touch nothing else.
 */
package com.taltevo.rest.message.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message_prompt.MessagePushOpenPromptTemplateDTO;

/**
 * @category 查询消息推送开启提示模板
 * @restReturn MessagePushOpenPromptTemplateDTO
 */
public class MessagePromptGetMessagePushOpenPromptTemplateRestResponse extends RestResponseBase {
	/**
	 * 返回消息推送开启提示模板
	 */
	public MessagePushOpenPromptTemplateDTO response;

	public MessagePushOpenPromptTemplateDTO getResponse() {
		return response;
	}

	public void setResponse(MessagePushOpenPromptTemplateDTO response) {
		this.response = response;
	}
}
