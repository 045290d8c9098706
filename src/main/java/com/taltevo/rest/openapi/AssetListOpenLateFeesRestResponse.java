/*
 * Puts a ListLateFeesResponse from the latefee package into a RestResponseBase envelope through
 * one payload field.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.latefee.ListLateFeesResponse;

/**
 * <p>
 * extends RestResponseBase
 * response : {@link com.taltevo.rest.asset.latefee.ListLateFeesResponse}<br>
 * </p>
 */
public class AssetListOpenLateFeesRestResponse extends RestResponseBase {
	/**
	 * Public, so it can be set without the setter; null means no payload has been assigned.
	 */
	public ListLateFeesResponse response;

	public ListLateFeesResponse getResponse() {
	return response;
	}

	public void setResponse(ListLateFeesResponse response) {
	this.response = response;
	}

}
