/*
 * Sends a DeleteServiceAddressCommand to /address/deleteServiceAddress without setting a response
 * class. A ServiceInfoItem can be attached to the request object; it is only stored and handed
 * back, never sent.
 */
package com.taltevo.android.rest.address;

import android.content.Context;

import com.taltevo.android.modual.address4service.ServiceInfoItem;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.address.DeleteServiceAddressCommand;

public class DeleteServiceAddressRequest extends RestRequestBase {
    public DeleteServiceAddressRequest(Context context, DeleteServiceAddressCommand command) {
        super(context, command);
        setApi("/address/deleteServiceAddress");
    }

    /**
     * Optional; if this is never called, getItem returns null.
     */
    public void setServiceInfoItem(ServiceInfoItem item) {
        this.item = item;
    }

    public ServiceInfoItem getItem() {
        return item;
    }

    private ServiceInfoItem item;
}
