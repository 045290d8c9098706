/*
 * Sets up a request that sends an UpdateGeneralTaskStatusCommand to the status-update path. It is
 * separate from UpdateGeneralTaskRequest, which posts a different command type to
 * /generalTask/updateGeneralTask.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusCommand;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusRestResponse;

public class UpdateGeneralTaskStatusRequest extends RestRequestBase {

	public UpdateGeneralTaskStatusRequest(Context context, UpdateGeneralTaskStatusCommand command) {
		super(context, command);

		setApi("/generalTask/updateGeneralTaskStatus");

		setResponseClazz(UpdateGeneralTaskStatusRestResponse.class);
	}

}
