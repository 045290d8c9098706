/*
 * Wraps a WxTemplateMessageDTO as the payload of a RestResponseBase. The public field and the
 * getter/setter pair share one reference, which stays null until it is set.
 */
package com.taltevo.rest.wx;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.WxTemplateMessageDTO;

public class GetWxTemplateMessageRestResponse extends RestResponseBase {
	
	public WxTemplateMessageDTO response;

	public GetWxTemplateMessageRestResponse() {
	}

	/**
	 * @return the response
	 */
	public WxTemplateMessageDTO getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(WxTemplateMessageDTO response) {
		this.response = response;
	}

}
