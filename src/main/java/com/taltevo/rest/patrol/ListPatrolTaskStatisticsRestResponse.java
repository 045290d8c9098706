/*
 * REST envelope whose response field carries one ListPatrolTaskStatisticsResponse, in addition to
 * what RestResponseBase holds.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class ListPatrolTaskStatisticsRestResponse extends RestResponseBase {
	
	/**
	 * Null until set. An empty result still needs a constructed statistics object if callers
	 * expect zero counters rather than null.
	 */
	public ListPatrolTaskStatisticsResponse response;

	public ListPatrolTaskStatisticsResponse getResponse() {
		return response;
	}

	public void setResponse(ListPatrolTaskStatisticsResponse response) {
		this.response = response;
	}
	
}
