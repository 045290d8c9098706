/*
 * Builds the request that deletes a lease promotion. The reply is registered as the generic
 * StringRestResponse rather than a dedicated entry response type.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.techpark.expansion.DeleteLeasePromotionCommand;

public class DeleteLeasePromotionRequest extends RestRequestBase {

    public DeleteLeasePromotionRequest(Context context, DeleteLeasePromotionCommand command) {
        super(context, command);
        setApi("/techpark/entry/deleteLeasePromotion");
        setResponseClazz(StringRestResponse.class);
    }
}
