/*
 * Sends a ListIndustryTypesCommand to /group/listIndustryTypes and parses the reply into a
 * ListIndustryTypesRestResponse, adding nothing beyond this setup.
 */
package com.taltevo.android.group.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListIndustryTypesCommand;
import com.taltevo.rest.group.ListIndustryTypesRestResponse;

public class GetListIndustryTypesRequest extends RestRequestBase {

	public GetListIndustryTypesRequest(Context context, ListIndustryTypesCommand cmd) {
	    super(context, cmd);

		setApi("/group/listIndustryTypes");

		setResponseClazz(ListIndustryTypesRestResponse.class);
	}

}
