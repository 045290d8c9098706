/*
 * Builds a REST request that sends a CheckAclinkPrivilegeCommand to the monitor
 * checkMonitorPrivilege API and tells the base class to parse the reply as
 * CheckMonitorPrivilegeRestResponse.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;

import com.taltevo.aclink.rest.aclink.CheckAclinkPrivilegeCommand;
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;

public final class CheckMonitorPrivilegeRequest extends RestRequestBase {

    public CheckMonitorPrivilegeRequest(Context context, CheckAclinkPrivilegeCommand cmd) {
        super(context, cmd);

        setApi("/aclink/monitor/checkMonitorPrivilege");
        setResponseClazz(CheckMonitorPrivilegeRestResponse.class);
    }
}
