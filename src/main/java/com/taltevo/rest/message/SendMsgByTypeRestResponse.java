/*
 * REST reply whose response payload is a list of MessageHandleResultDTO; setResponse stores the
 * caller's list reference, so later changes to that list show through here.
 */
package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.message.MessageHandleResultDTO;

import java.util.List;

public class SendMsgByTypeRestResponse extends RestResponseBase{
	public List<MessageHandleResultDTO> response;

	public List<MessageHandleResultDTO> getResponse() {
		return response;
	}

	public void setResponse(List<MessageHandleResultDTO> response) {
		this.response = response;
	}
	
}
