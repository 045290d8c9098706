/*
 * Carries a computed geohash string as its single nullable field, with toString rendering it as
 * JSON through StringHelper.
 */
package com.taltevo.rest.community;

import com.taltevo.util.StringHelper;

public class CaculateGeoHashDTO {
	public String geoHashStr;

	public String getGeoHashStr() {
		return geoHashStr;
	}

	public void setGeoHashStr(String geoHashStr) {
		this.geoHashStr = geoHashStr;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
	
}
