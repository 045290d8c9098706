/*
 * REST response whose payload is a single XinLuTongRequestEntry, added to whatever
 * RestResponseBase already holds.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.handler.xinlutong.XinLuTongRequestEntry;

public class XyGetHeartBeatRestResponse extends RestResponseBase {

	public XinLuTongRequestEntry response;

	public XinLuTongRequestEntry getResponse() {
		return response;
	}

	public void setResponse(XinLuTongRequestEntry response) {
		this.response = response;
	}
	
}
