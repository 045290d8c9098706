/*
 * Carries a namespace together with a start date and an end date.
 */
package com.taltevo.rest.user.user;

public class FixUserSyncCommand {
	
	public Integer namespaceId;
	
	/**
	 * Both dates stay raw Strings, and nothing here parses them or checks that the start comes
	 * before the end. The class has no toString override.
	 */
	public String startDate;
	
	public String endDate;
	
	public FixUserSyncCommand() {
	}

	public String getEndDate() {
		return endDate;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

}
