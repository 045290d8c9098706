/*
 * Extends BaseVisitorsysCommand with a free-form String device type for listing devices.
 */
package com.taltevo.rest.visitorsys;

public class ListVisitorsysDeviceCommand extends BaseVisitorsysCommand{
	
	public String deviceType;

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

}
