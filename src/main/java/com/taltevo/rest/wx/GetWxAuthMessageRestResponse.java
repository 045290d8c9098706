/*
 * Wraps a WxAuthMessageDTO as the payload of a RestResponseBase. The public field and the
 * getter/setter pair share one reference, which stays null until it is set.
 */
package com.taltevo.rest.wx;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.WxAuthMessageDTO;

public class GetWxAuthMessageRestResponse extends RestResponseBase {
	
	public WxAuthMessageDTO response;

	public GetWxAuthMessageRestResponse() {
	}

	/**
	 * @return the response
	 */
	public WxAuthMessageDTO getResponse() {
		return response;
	}

	/**
	 * @param response the response to set
	 */
	public void setResponse(WxAuthMessageDTO response) {
		this.response = response;
	}

}
