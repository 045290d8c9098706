/*
 * Builds a REST request that sends a ListAesUserKeyByUserCommand to /aclink/listAesUserKeyByUser
 * and reads the reply as a ListUserAuthRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Lists the door keys of the current user.
 */
public class ListAesUserKeyByUserRequest extends RestRequestBase {

    public ListAesUserKeyByUserRequest(Context context, ListAesUserKeyByUserCommand command) {
        super(context, command);
        setApi("/aclink/listAesUserKeyByUser");
        setResponseClazz(ListUserAuthRestResponse.class);
    }
}
