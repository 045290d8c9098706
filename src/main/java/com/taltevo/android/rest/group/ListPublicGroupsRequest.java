/*
 * Sends a ListPublicGroupCommand to /group/listPublicGroups and has the base class parse the reply
 * as ListPublicGroupsRestResponse, adding no handling of its own.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListPublicGroupCommand;
import com.taltevo.rest.group.ListPublicGroupsRestResponse;

public class ListPublicGroupsRequest extends RestRequestBase {
    public ListPublicGroupsRequest(Context context, ListPublicGroupCommand command) {
        super(context, command);
        setApi("/group/listPublicGroups");
        setResponseClazz(ListPublicGroupsRestResponse.class);
    }
}
