/*
 * Lists group broadcasts through /group/listBroadcasts from a ListBroadcastsCommand and parses the
 * reply as a ListBroadcastsRestResponse; it adds no paging state or caching.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListBroadcastsCommand;
import com.taltevo.rest.group.ListBroadcastsRestResponse;

public class ListBroadcastsRequest extends RestRequestBase {
    public ListBroadcastsRequest(Context context, ListBroadcastsCommand query) {

        super(context, query);
        setApi("/group/listBroadcasts");
        setResponseClazz(ListBroadcastsRestResponse.class);
    }
}
