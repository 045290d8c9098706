/*
 * Sends a namespace-and-tag activity query to /activity/listActivitiesByNamespaceIdAndTag and
 * parses the reply as ListActivitiesByTagRestResponse. Nothing is written to a cache here.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ListActivitiesByNamespaceIdAndTagCommand;
import com.taltevo.rest.activity.ListActivitiesByTagRestResponse;

public class ListActivitiesByNamespaceIdAndTagRequest extends RestRequestBase {
    public ListActivitiesByNamespaceIdAndTagRequest(Context context, ListActivitiesByNamespaceIdAndTagCommand listActivitiesByNamespaceIdAndTagCommand) {
        super(context, listActivitiesByNamespaceIdAndTagCommand);
        setApi("/activity/listActivitiesByNamespaceIdAndTag");
        setResponseClazz(ListActivitiesByTagRestResponse.class);
    }
}
