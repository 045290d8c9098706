/*
 * Extends RestResponseBase with one PreOrderDTO payload; with no explicit constructor, Java
 * supplies the default no-argument one, leaving it null.
 */
package com.taltevo.rest.payment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.PreOrderDTO;

public class RechargeCardV2RestResponse extends RestResponseBase {

	private PreOrderDTO response;

	public PreOrderDTO getResponse() {
		return response;
	}

	public void setResponse(PreOrderDTO response) {
		this.response = response;
	}
	
	
}
