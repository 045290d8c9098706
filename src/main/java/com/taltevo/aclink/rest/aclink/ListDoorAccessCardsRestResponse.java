/*
 * Extends RestResponseBase with a response field of type ListDoorAccessCardResponse.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListDoorAccessCardsRestResponse extends RestResponseBase{

	public ListDoorAccessCardResponse response;
	
	
	
	
	public ListDoorAccessCardResponse getResponse() {
		return response;
	}




	public void setResponse(ListDoorAccessCardResponse response) {
		this.response = response;
	}




	/**
	 * This explicit constructor only calls super(), just as the default constructor would.
	 */
	public ListDoorAccessCardsRestResponse() {
		super();
	}




}
