/*
 * Same shape as the back-date response: one list of ExchangeTargetDTO entries, null until set.
 */
package com.taltevo.rest.techpark.punch;

import java.util.List;

public class ListPunchScheduleExchangeTargetsResponse {

	public List<ExchangeTargetDTO> targets;
	
	public List<ExchangeTargetDTO> getTargets() {
		return targets;
	}

	public void setTargets(List<ExchangeTargetDTO> targets) {
		this.targets = targets;
	}
}
