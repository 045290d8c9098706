/*
 * Extends RestResponseBase and carries an UploadFileInfoDTO payload in its response field, read
 * and written through plain accessors.
 */
package com.taltevo.user.rest.user;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.user.UploadFileInfoDTO;

public class ContentServerQueryUploadResultRestResponse extends  RestResponseBase {
	public UploadFileInfoDTO response;

	public UploadFileInfoDTO getResponse() {
		return response;
	}

	public void setResponse(UploadFileInfoDTO response) {
		this.response = response;
	}
}
