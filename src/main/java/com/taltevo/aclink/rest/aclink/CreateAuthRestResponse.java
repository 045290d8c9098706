/*
 * Response envelope extending RestResponseBase whose payload is a single DoorAuthDTO.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class CreateAuthRestResponse extends RestResponseBase{
	
	public DoorAuthDTO response;

	public DoorAuthDTO getResponse() {
		return response;
	}

	public void setResponse(DoorAuthDTO response) {
		this.response = response;
	}
	
	

}
