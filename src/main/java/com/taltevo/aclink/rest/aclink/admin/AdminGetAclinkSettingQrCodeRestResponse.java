/*
 * Response class carrying a GetAclinkSettingQrCodeResponse payload on top of RestResponseBase, in
 * a public field exposed by getResponse and setResponse.
 */
package com.taltevo.aclink.rest.aclink.admin;

import com.taltevo.aclink.rest.aclink.GetAclinkSettingQrCodeResponse;
import com.taltevo.rest.RestResponseBase;

public class AdminGetAclinkSettingQrCodeRestResponse extends RestResponseBase {
	public GetAclinkSettingQrCodeResponse response;

	public GetAclinkSettingQrCodeResponse getResponse() {
		return response;
	}

	public void setResponse(GetAclinkSettingQrCodeResponse response) {
		this.response = response;
	}

}
