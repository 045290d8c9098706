/*
 * Sends an UpdateTaskCommand to /pmtask/updateTaskByOrg, a path whose name differs from the
 * class's, and reads the reply as a StringRestResponse.
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.pmtask.UpdateTaskCommand;

public class UpdateTaskRequest extends RestRequestBase {
    public UpdateTaskRequest(Context context, UpdateTaskCommand command) {
        super(context, command);
        setApi("/pmtask/updateTaskByOrg");
        setResponseClazz(StringRestResponse.class);
    }
}
