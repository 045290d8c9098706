/*
 * Sets up a request that sends an UpdateGeneralTaskCommand to /generalTask/updateGeneralTask and
 * registers UpdateGeneralTaskRestResponse with the base class as the reply type.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.UpdateGeneralTaskCommand;
import com.taltevo.rest.generaltask.UpdateGeneralTaskRestResponse;

public class UpdateGeneralTaskRequest extends RestRequestBase {

	public UpdateGeneralTaskRequest(Context context, UpdateGeneralTaskCommand command) {
		super(context, command);

		setApi("/generalTask/updateGeneralTask");

		setResponseClazz(UpdateGeneralTaskRestResponse.class);
	}

}
