/*
 * Extends RestResponseBase with an ArchivesContactDTO from the archives package as its payload.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ArchivesContactDTO;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.archives.ArchivesContactDTO}<br>
 * </p>
 */
public class OrgFindRegisterArchiveByContactTokenRestResponse extends RestResponseBase {
	/**
	 * Holds a single contact object; null when nothing has been set.
	 */
	public ArchivesContactDTO response;

	public ArchivesContactDTO getResponse() {
	return response;
	}

	public void setResponse(ArchivesContactDTO response) {
	this.response = response;
	}

}
