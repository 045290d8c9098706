/*
 * Carries one ImportFileTaskDTO as the payload of a REST response built on RestResponseBase.
 */
package com.taltevo.rest.community.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ImportFileTaskDTO;

/**
 * <ul>
 * <li>response: {@link ImportFileTaskDTO}</li>
 * </ul>
 */
public class CommunityImportApartmentsDataRestResponse extends RestResponseBase {
	/**
	 * This is null until set, and the accessors read and write this same field.
	 */
	public ImportFileTaskDTO response;

	public ImportFileTaskDTO getResponse() {
		return response;
	}

	public void setResponse(ImportFileTaskDTO response) {
		this.response = response;
	}
}
