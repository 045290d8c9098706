/*
 * Extends RestResponseBase with one CardInfoDTO payload; it stays null until setResponse is
 * called.
 */
package com.taltevo.rest.payment;

import com.taltevo.rest.RestResponseBase;

public class GetCardInfoRestResponse extends RestResponseBase {

	private CardInfoDTO response;

	public GetCardInfoRestResponse() {
	}

	public CardInfoDTO getResponse() {
		return response;
	}

	public void setResponse(CardInfoDTO response) {
		this.response = response;
	}
	
}
