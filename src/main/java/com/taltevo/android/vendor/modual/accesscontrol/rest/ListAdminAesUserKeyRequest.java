/*
 * Lists admin AES user keys: the ListAdminAesUserKeyCommand is given to RestRequestBase, then the
 * endpoint path and response class are fixed in the constructor.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyRestResponse;

public class ListAdminAesUserKeyRequest extends RestRequestBase {
    public ListAdminAesUserKeyRequest(Context context, ListAdminAesUserKeyCommand command) {
        super(context, command);
        setApi("/aclink/listAdminAesUserKey");
        setResponseClazz(ListAdminAesUserKeyRestResponse.class);
    }

    /**
     * Adds no handling of its own.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}
