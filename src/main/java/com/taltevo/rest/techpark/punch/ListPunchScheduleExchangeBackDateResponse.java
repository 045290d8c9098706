/*
 * Result of the back-date listing: a list of ExchangeTargetDTO entries that stays null, not empty,
 * until it is set.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

public class ListPunchScheduleExchangeBackDateResponse {

	public List<ExchangeTargetDTO> targets;
	
	public List<ExchangeTargetDTO> getTargets() {
		return targets;
	}

	public void setTargets(List<ExchangeTargetDTO> targets) {
		this.targets = targets;
	}
}
