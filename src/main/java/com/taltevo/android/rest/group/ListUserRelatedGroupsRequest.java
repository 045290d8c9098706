/*
 * Sets up a call to /group/listUserRelatedGroups that sends no command; the base class parses the
 * reply as ListUserRelatedGroupsRestResponse, and nothing else is added.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListUserRelatedGroupsRestResponse;

public class ListUserRelatedGroupsRequest extends RestRequestBase {
    public ListUserRelatedGroupsRequest(Context context) {
        super(context);
        setApi("/group/listUserRelatedGroups");
        setResponseClazz(ListUserRelatedGroupsRestResponse.class);
    }
}
