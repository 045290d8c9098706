/*
 * Builds the request for the region tree: the constructor forwards the command, sets the region
 * path and registers RegionTreeRestResponse as the response class.
 */
package com.taltevo.android.rest.region;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.RegionTreeCommand;
import com.taltevo.rest.region.RegionTreeRestResponse;

public class RegionTreeRequest extends RestRequestBase {
	
	public RegionTreeRequest(Context context, RegionTreeCommand cmd) {
		super(context, cmd);
		setApi("/region/regionTree");
		setResponseClazz(RegionTreeRestResponse.class);
	}
}
