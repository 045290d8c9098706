/*
 * Binds a CreateServiceAddressCommand to /address/createServiceAddress. Replies are parsed as the
 * generic RestResponseBase, so no endpoint-specific response type is expected.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CreateServiceAddressCommand;

public class CreateServiceAddressRequest extends RestRequestBase {
    public CreateServiceAddressRequest(Context context, CreateServiceAddressCommand command) {
        super(context, command);
        setApi("/address/createServiceAddress");
        setResponseClazz(RestResponseBase.class);
    }
}
