/*
 * Requests the communities of a namespace from the listCommunityByNamespace endpoint, and sets
 * only the path and reply type, so all handling of the result is left to RestRequestBase and the
 * caller.
 */
package com.taltevo.android.rest.namespace;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.namespace.ListCommunityByNamespaceCommand;
import com.taltevo.rest.namespace.ListCommunityByNamespaceRestResponse;

public class ListCommunityByNamespaceRequest extends RestRequestBase {
    public ListCommunityByNamespaceRequest(Context context, ListCommunityByNamespaceCommand command) {
        super(context, command);
        setApi("/namespace/listCommunityByNamespace");
        setResponseClazz(ListCommunityByNamespaceRestResponse.class);
    }
}
