/*
 * Carries the FinanceDockingConfigDTO from creating or updating a docking configuration inside the
 * RestResponseBase envelope.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class CreateOrUpdateDockingConfigRestResponse extends RestResponseBase {

	
	public FinanceDockingConfigDTO response;

	public CreateOrUpdateDockingConfigRestResponse() {
	}


	public FinanceDockingConfigDTO getResponse() {
		return response;
	}


	public void setResponse(FinanceDockingConfigDTO response) {
		this.response = response;
	}
}
