/*
 * Request for /ui/privilege/getEntranceByPrivilege: the constructor passes context and command to
 * RestRequestBase, then registers the path and PrivilegeGetEntranceByPrivilegeRestResponse as the
 * response type, with no result handling of its own.
 */
package com.taltevo.android.rest.privilege;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.privilege.GetEntranceByPrivilegeCommand;
import com.taltevo.rest.ui.privilege.PrivilegeGetEntranceByPrivilegeRestResponse;

public class GetEntranceByPrivilegeRequest extends RestRequestBase {


    public GetEntranceByPrivilegeRequest(Context context, GetEntranceByPrivilegeCommand command) {
        super(context, command);
        setApi("/ui/privilege/getEntranceByPrivilege");
        setResponseClazz(PrivilegeGetEntranceByPrivilegeRestResponse.class);
    }
}
