/*
 * Binds the module-id privilege command to /acl/listUserRelatedPrivilegeByModuleId and parses its
 * reply as a LongListRestResponse, with no handling of its own after the result.
 */
package com.taltevo.android.rest.acl;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongListRestResponse;
import com.taltevo.rest.acl.ListUserRelatedPrivilegeByModuleIdCommand;

public class ListUserRelatedPrivilegeByModuleIdRequest extends RestRequestBase {

    public ListUserRelatedPrivilegeByModuleIdRequest(Context context, ListUserRelatedPrivilegeByModuleIdCommand listUserRelatedPrivilegeByModuleIdCommand) {
        super(context, listUserRelatedPrivilegeByModuleIdCommand);
        setApi("/acl/listUserRelatedPrivilegeByModuleId");
        setResponseClazz(LongListRestResponse.class);
    }

}
