/*
 * Response class carrying a FirmwarePackageDTO payload on top of RestResponseBase, in a public
 * field shared with its getter and setter.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.FirmwarePackageDTO;
import com.taltevo.rest.RestResponseBase;

public class AdminDeleteFirmwarePackageRestResponse extends RestResponseBase {
	public FirmwarePackageDTO response;

	public FirmwarePackageDTO getResponse() {
		return response;
	}

	public void setResponse(FirmwarePackageDTO response) {
		this.response = response;
	}

}
