package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.FindRentalSiteItemsAndAttachmentsCommand;
import com.taltevo.rest.rentalv2.FindRentalSiteItemsAndAttachmentsRestResponse;

/**
 * Lists the goods that can be added to a reservation and the information it asks for.
 */
public class FindRentalSiteItemsAndAttachmentsRequest extends RestRequestBase {
    public FindRentalSiteItemsAndAttachmentsRequest(Context context, FindRentalSiteItemsAndAttachmentsCommand cmd) {
        super(context, cmd);
        // The goods and attachments both come back in one reply, parsed into
        // FindRentalSiteItemsAndAttachmentsRestResponse.
        setApi("/rental/findRentalSiteItemsAndAttachments");
        setResponseClazz(FindRentalSiteItemsAndAttachmentsRestResponse.class);
    }
}
