/*
 * REST response carrying one ParkingXltFixRecordPeriodDTO as its payload, on top of what
 * RestResponseBase holds.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.handler.xinlutong.ParkingXltFixRecordPeriodDTO;

public class XyListFixRecordPeriodsRestResponse extends RestResponseBase {

	/**
	 * One DTO object, not a collection.
	 */
	public ParkingXltFixRecordPeriodDTO response;

	public ParkingXltFixRecordPeriodDTO getResponse() {
		return response;
	}

	public void setResponse(ParkingXltFixRecordPeriodDTO response) {
		this.response = response;
	}
}
