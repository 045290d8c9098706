/*
 * Carries a single boxed status byte for a payment status reply.
 */
package com.taltevo.rest.activity;

public class GetPayStatusResponse {
	
	public Byte status;
	
	public GetPayStatusResponse() {
		
	}

	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}
	
}
