/*
 * Wraps a single VisitorSysTaskDTO as the payload of the common REST response base type.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.rest.RestResponseBase;

public class GetVisitorSysTaskRestResponse extends RestResponseBase {
	public VisitorSysTaskDTO response;

	public VisitorSysTaskDTO getResponse() {
		return response;
	}

	public void setResponse(VisitorSysTaskDTO response) {
		this.response = response;
	}
	

	 
}
