/*
 * Builds the request for the list of active regions. It hands the ListActiveRegionCommand to
 * RestRequestBase, sets the path /userAuth/listActiveRegion, and names
 * ListActiveRegionRestResponse as the response class.
 */
package com.taltevo.android.modual.address.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.region.ListActiveRegionCommand;
import com.taltevo.rest.user.user_auth.ListActiveRegionRestResponse;

/**
 * 获得激活的区域列表 listActiveRegion
 * ListActiveRegionRequest
 * 
 */
public class ListActiveRegionRequest extends RestRequestBase {
	
	public ListActiveRegionRequest(Context context, ListActiveRegionCommand cmd) {
		super(context, cmd);

		setApi("/userAuth/listActiveRegion");

		setResponseClazz(ListActiveRegionRestResponse.class);
	}

}
