/*
 * Lists active user addresses through /user/listActiveUserAddress. Although the class sits in the
 * hotline package, its path and its command and response types all come from the user API.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListActiveUserAddressCommand;
import com.taltevo.rest.user.ListActiveUserAddressRestResponse;

public class ListActiveUserAddressRequest extends RestRequestBase {
    public ListActiveUserAddressRequest(Context context, ListActiveUserAddressCommand cmd) {
        super(context, cmd);

        setApi("/user/listActiveUserAddress");
        setResponseClazz(ListActiveUserAddressRestResponse.class);
    }
}
