/*
 * Sets up a request that sends a CountGeneralTasksCommand to /generalTask/countGeneralTasks. It
 * shares its command type with GetCountGeneralTasksGroupByDeadlineRequest but uses a different
 * path and response class.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksRestResponse;

public class GetTaskCountRequest extends RestRequestBase {

	public GetTaskCountRequest(Context context, CountGeneralTasksCommand command) {
		super(context, command);

		setApi("/generalTask/countGeneralTasks");

		setResponseClazz(CountGeneralTasksRestResponse.class);
	}

}
