/*
 * Builds the request that updates an existing lease promotion. It sends the
 * UpdateLeasePromotionCommand to updateLeasePromotion and types the reply as
 * EntryUpdateLeasePromotionRestResponse; CreateLeasePromotionRequest is the matching create call.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.EntryUpdateLeasePromotionRestResponse;
import com.taltevo.rest.techpark.expansion.UpdateLeasePromotionCommand;

public class UpdateLeasePromotionRequest extends RestRequestBase {

    public UpdateLeasePromotionRequest(Context context, UpdateLeasePromotionCommand command) {
        super(context, command);

        setApi("/techpark/entry/updateLeasePromotion");
        setResponseClazz(EntryUpdateLeasePromotionRestResponse.class);
    }
}
