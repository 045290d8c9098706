/*
 * Sets up a request that sends a GetGeneralTaskByIdCommand to the single-task lookup path and
 * gives GetGeneralTaskByIdRestResponse to the base class as the expected reply type.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.GetGeneralTaskByIdCommand;
import com.taltevo.rest.generaltask.GetGeneralTaskByIdRestResponse;

public class GetGeneralTaskByIdRequest extends RestRequestBase {

	public GetGeneralTaskByIdRequest(Context context, GetGeneralTaskByIdCommand command) {
		super(context, command);

		setApi("/generalTask/getGeneralTaskById");

		setResponseClazz(GetGeneralTaskByIdRestResponse.class);
	}

}
