/*
 * Leaves a group through /group/leave. LeaveRequest uses the same path but also clears local data,
 * while this class leaves caches untouched.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.group.LeaveGroupCommand;

public class LeaveGroupRequest extends RestRequestBase {
    public LeaveGroupRequest(Context context, LeaveGroupCommand query) {

        super(context, query);
        setApi("/group/leave");
        setResponseClazz(StringRestResponse.class);
    }
}
