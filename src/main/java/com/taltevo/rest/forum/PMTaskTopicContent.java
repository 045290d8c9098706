/*
 * Holds a service location string and a service content string for a task topic. It is built
 * either empty or with both values through the two-argument constructor. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

public class PMTaskTopicContent {
	public String serviceLocation;
	public String serviceContent;
	
	
	public PMTaskTopicContent(String serviceLocation, String serviceContent) {
		super();
		this.serviceLocation = serviceLocation;
		this.serviceContent = serviceContent;
	}
	public String getServiceContent() {
		return serviceContent;
	}
	public String getServiceLocation() {
		return serviceLocation;
	}
	public void setServiceContent(String serviceContent) {
		this.serviceContent = serviceContent;
	}
	public void setServiceLocation(String serviceLocation) {
		this.serviceLocation = serviceLocation;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	/**
	 * Leaves both fields null until the setters run.
	 */
	public PMTaskTopicContent() {
		super();
	}
}
