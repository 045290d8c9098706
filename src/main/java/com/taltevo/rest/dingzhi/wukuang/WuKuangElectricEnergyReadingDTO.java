/*
 * Holds one meter's entry inside a callback batch: the meter number, the reading, the reading time
 * and a message, all kept as strings.
 */
package com.taltevo.rest.dingzhi.wukuang;

import com.taltevo.util.StringHelper;

public class WuKuangElectricEnergyReadingDTO {
	
	public String message;
	
	public String meterNo;
	
	/**
	 * The reading stays text, so turning it into a number, and failing on bad input, happens
	 * wherever it is consumed.
	 */
	public String reading;
	
	public String readingTime;

	public String getMessage() {
		return message;
	}

	public String getMeterNo() {
		return meterNo;
	}

	public String getReading() {
		return reading;
	}

	public String getReadingTime() {
		return readingTime;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMeterNo(String meterNo) {
		this.meterNo = meterNo;
	}

	public void setReading(String reading) {
		this.reading = reading;
	}

	public void setReadingTime(String readingTime) {
		this.readingTime = readingTime;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
