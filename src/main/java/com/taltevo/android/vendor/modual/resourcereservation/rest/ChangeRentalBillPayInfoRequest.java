package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.ChangeRentalBillPayInfoCommand;

/**
 * Changes the amount to pay of a rental bill; no response class is set.
 */
public class ChangeRentalBillPayInfoRequest extends RestRequestBase {
    public ChangeRentalBillPayInfoRequest(Context context, ChangeRentalBillPayInfoCommand cmd) {
        super(context, cmd);
        // No setResponseClazz call follows, so callers must not cast the reply to a rental
        // response type.
        setApi("/rental/changeRentalBillPayInfo");
    }
}
