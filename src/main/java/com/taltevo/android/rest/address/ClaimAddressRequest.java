/*
 * Binds a ClaimAddressCommand to the /address/claimAddressV2 endpoint and has the base request
 * parse replies as ClaimAddressV2RestResponse; nothing else is added.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.ClaimAddressCommand;
import com.taltevo.rest.address.ClaimAddressV2RestResponse;

public class ClaimAddressRequest extends RestRequestBase {
    public ClaimAddressRequest(Context context, ClaimAddressCommand command) {
        super(context, command);
        setApi("/address/claimAddressV2");
        setResponseClazz(ClaimAddressV2RestResponse.class);
    }
}
