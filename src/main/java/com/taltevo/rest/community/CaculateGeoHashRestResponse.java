/*
 * REST response envelope extending RestResponseBase. Its payload is one CaculateGeoHashDTO, which
 * is null until setResponse is called.
 */
package com.taltevo.rest.community;

import com.taltevo.rest.RestResponseBase;

public class CaculateGeoHashRestResponse extends RestResponseBase {
	public CaculateGeoHashDTO response;

	public CaculateGeoHashDTO getResponse() {
		return response;
	}

	public void setResponse(CaculateGeoHashDTO response) {
		this.response = response;
	}

}
