/*
 * Holds an error code, an error message, a ticket and an expiry as four Strings, with accessors
 * and a toString built by StringHelper.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class JsapiTicketResponse {

	/**
	 * Every value here is a String, including the code and the expiry, so numeric comparison or
	 * arithmetic on them needs parsing first.
	 */
	public String errcode;
	public String errmsg;
	public String ticket;
	public String expires_in;

	public JsapiTicketResponse(){

	}

	public String getErrcode() {
		return errcode;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public String getExpires_in() {
		return expires_in;
	}

	public String getTicket() {
		return ticket;
	}

	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setExpires_in(String expires_in) {
		this.expires_in = expires_in;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
