/*
 * Binds a site lookup command to the find-site-by-id endpoint and names the find-site response as
 * its reply type.
 */
package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.FindRentalSiteByIdCommand;
import com.taltevo.rest.rentalv2.FindRentalSiteByIdRestResponse;

/**
 * Gets one rental resource with its price rules and packages.
 */
public class FindRentalSiteByIdRequest extends RestRequestBase {
    public FindRentalSiteByIdRequest(Context context, FindRentalSiteByIdCommand cmd) {
        super(context, cmd);
        // Path and reply type are fixed in the constructor, so every instance targets this one
        // endpoint.
        setApi("/rental/findRentalSiteById");
        setResponseClazz(FindRentalSiteByIdRestResponse.class);
    }
}
