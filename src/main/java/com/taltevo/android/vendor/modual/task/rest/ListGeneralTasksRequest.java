/*
 * Sets up a request that sends a ListGeneralTasksCommand to the task-listing path, and carries an
 * extra needGroup flag on the request object itself.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.ListGeneralTasksCommand;
import com.taltevo.rest.generaltask.ListGeneralTasksRestResponse;

public class ListGeneralTasksRequest extends RestRequestBase {
    /**
     * Defaults to false. This class only stores the flag and reads it back through the accessors;
     * it never copies it into the command.
     */
    public boolean needGroup;

    public ListGeneralTasksRequest(Context context, ListGeneralTasksCommand command) {
        super(context, command);

        setApi("/generalTask/listGeneralTasks");

        setResponseClazz(ListGeneralTasksRestResponse.class);
    }

    public boolean isNeedGroup() {
        return needGroup;
    }

    public void setNeedGroup(boolean needGroup) {
        this.needGroup = needGroup;
    }
}
