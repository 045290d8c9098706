/*
 * Pairs a meter name with its consumption. Consumption is a String, so no unit, scale or number
 * format is checked here, and toString calls StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class MeterNameAndConsumptionDTO {
	public String meterName;
	public String consumption;

	public String getConsumption() {
		return consumption;
	}

	public String getMeterName() {
		return meterName;
	}

	public void setConsumption(String consumption) {
		this.consumption = consumption;
	}

	public void setMeterName(String meterName) {
		this.meterName = meterName;
	}


	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
