/*
 * Pairs the RestResponseBase envelope with an AclinkUpgradeResponse payload exposed through the
 * public response field and its accessors.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class UpgrateAuthRestResponse extends RestResponseBase {
	
	public AclinkUpgradeResponse response;

	public AclinkUpgradeResponse getResponse() {
		return response;
	}

	public void setResponse(AclinkUpgradeResponse response) {
		this.response = response;
	}

}
