/*
 * Sets up a request that sends a GetTabTaskFlagCommand to /generalTask/getTabTaskFlag and
 * registers GetTabTaskFlagRestResponse with the base class as the reply type.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.GetTabTaskFlagCommand;
import com.taltevo.rest.generaltask.GetTabTaskFlagRestResponse;

public class GetTabTaskFlagRequest extends RestRequestBase {

	public GetTabTaskFlagRequest(Context context, GetTabTaskFlagCommand command) {
		super(context, command);

		setApi("/generalTask/getTabTaskFlag");

		setResponseClazz(GetTabTaskFlagRestResponse.class);
	}

}
