/*
 * Wraps a list of PatrolTimeRangeDTO as the response field of a REST reply, next to whatever
 * RestResponseBase already carries.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListPatrolPlanRepeatSettingsRestResponse extends RestResponseBase {

	/**
	 * The field is public and also has accessors. It stays null until setResponse is called or a
	 * deserializer fills it.
	 */
	public List<PatrolTimeRangeDTO> response;

	public ListPatrolPlanRepeatSettingsRestResponse() {
	}

	public List<PatrolTimeRangeDTO> getResponse() {
		return response;
	}

	public void setResponse(List<PatrolTimeRangeDTO> response) {
		this.response = response;
	}

}
