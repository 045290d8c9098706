/*
 * Sends an UpdateGroupCommand to /group/update and has the base class decode the reply as
 * UpdateRestResponse; the class adds nothing beyond the endpoint and response type.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.UpdateGroupCommand;
import com.taltevo.rest.group.UpdateRestResponse;

public class UpdateRequest extends RestRequestBase{
    public UpdateRequest(Context context, UpdateGroupCommand command) {
        super(context, command);

        setApi("/group/update");
        setResponseClazz(UpdateRestResponse.class);
    }
}
