/*
 * Sets up a request that sends a CreateGeneralTaskCommand to the task-creation path and names
 * CreateGeneralTaskRestResponse as the reply type for the base class.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.CreateGeneralTaskCommand;
import com.taltevo.rest.generaltask.CreateGeneralTaskRestResponse;

public class CreateGeneralTaskRequest extends RestRequestBase {

	public CreateGeneralTaskRequest(Context context, CreateGeneralTaskCommand command) {
		super(context, command);

		setApi("/generalTask/createGeneralTask");

		setResponseClazz(CreateGeneralTaskRestResponse.class);
	}

}
