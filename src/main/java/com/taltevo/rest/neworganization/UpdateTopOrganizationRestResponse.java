/*
 * Extends RestResponseBase with one OrganizationDTO payload, held in the public response field.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;

public class UpdateTopOrganizationRestResponse extends RestResponseBase {

	public OrganizationDTO response;

	public OrganizationDTO getResponse() {
		return response;
	}

	public void setResponse(OrganizationDTO response) {
		this.response = response;
	}
	
}
