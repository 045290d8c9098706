/*
 * Request to "/org/getOrganizationDetailFlag" that sends the given command object and parses the
 * reply as a StringRestResponse. Both are set in the constructor through RestRequestBase setters.
 */
package com.taltevo.android.vendor.modual.communityenterprise.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public class GetOrganizationDetailFlagRequest extends RestRequestBase {
	public GetOrganizationDetailFlagRequest(Context context, Object commandParam) {
		super(context, commandParam);

		setApi("/org/getOrganizationDetailFlag");
		setResponseClazz(StringRestResponse.class);
	}
}
