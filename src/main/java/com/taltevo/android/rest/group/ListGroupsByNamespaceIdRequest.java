/*
 * Lists the groups in one namespace through /group/listGroupsByNamespaceId and parses the reply as
 * a ListGroupsByNamespaceIdRestResponse; nothing is cached and no page state is kept here.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListGroupsByNamespaceIdCommand;
import com.taltevo.rest.group.ListGroupsByNamespaceIdRestResponse;

public class ListGroupsByNamespaceIdRequest extends RestRequestBase {
    public ListGroupsByNamespaceIdRequest(Context context, ListGroupsByNamespaceIdCommand query) {

        super(context, query);
        setApi("/group/listGroupsByNamespaceId");
        setResponseClazz(ListGroupsByNamespaceIdRestResponse.class);
    }
}
