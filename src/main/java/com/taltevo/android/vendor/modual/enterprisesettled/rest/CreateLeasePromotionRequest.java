/*
 * Builds the request that creates a lease promotion. The CreateLeasePromotionCommand goes to the
 * createLeasePromotion path, and the reply is typed as EntryCreateLeasePromotionRestResponse;
 * UpdateLeasePromotionRequest is the matching update call.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.CreateLeasePromotionCommand;
import com.taltevo.rest.techpark.expansion.EntryCreateLeasePromotionRestResponse;

public class CreateLeasePromotionRequest extends RestRequestBase {

    public CreateLeasePromotionRequest(Context context, CreateLeasePromotionCommand command) {
        super(context, command);
        setApi("/techpark/entry/createLeasePromotion");
        setResponseClazz(EntryCreateLeasePromotionRestResponse.class);
    }
}
