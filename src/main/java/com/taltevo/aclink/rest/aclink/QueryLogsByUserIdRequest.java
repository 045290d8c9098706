/*
 * Volley-based request that sends a ListDoorAuthCommand to the query-logs-by-user endpoint and
 * decodes replies as QueryLogsByUserIdRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class QueryLogsByUserIdRequest extends RestRequestBase {
    public QueryLogsByUserIdRequest(Context context, ListDoorAuthCommand cmd) {
        super(context, cmd);
        // These null checks run after super(), because Java requires the superclass constructor to
        // run first.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");

        setApi("/aclink/queryLogsByUserId");
        setResponseClazz(QueryLogsByUserIdRestResponse.class);
    }
}
