/*
 * Sets up a request that sends a CountGeneralTasksCommand to the deadline-grouped count path.
 * GetTaskCountRequest uses the same command type but targets /generalTask/countGeneralTasks and
 * has its own response class.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.CountGeneralTasksCommand;
import com.taltevo.rest.generaltask.CountGeneralTasksGroupByDeadlineRestResponse;

public class GetCountGeneralTasksGroupByDeadlineRequest extends RestRequestBase {

	public GetCountGeneralTasksGroupByDeadlineRequest(Context context, CountGeneralTasksCommand command) {
		super(context, command);

		setApi("/generalTask/countGeneralTasksGroupByDeadline");

		setResponseClazz(CountGeneralTasksGroupByDeadlineRestResponse.class);
	}

}
