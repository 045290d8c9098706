/*
 * Sends a GetUserRelatedAddressCommand to /ui/user/getUserRelatedAddresses and expects
 * UserGetUserRelatedAddressesRestResponse back. Its path sits under /ui/user, unlike the sibling
 * requests that use /address paths.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.GetUserRelatedAddressCommand;
import com.taltevo.rest.ui.user.UserGetUserRelatedAddressesRestResponse;

public class GetUserRelatedAddressRequest extends RestRequestBase {
    public GetUserRelatedAddressRequest(Context context, GetUserRelatedAddressCommand command) {
        super(context, command);
        setApi("/ui/user/getUserRelatedAddresses");
        setResponseClazz(UserGetUserRelatedAddressesRestResponse.class);
    }
}
