/*
 * Builds the REST call that posts a FindRentalSitesCommand to /rental/findRentalSites and
 * registers FindRentalSitesRestResponse as the class the reply is read into.
 */
package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.rentalv2.FindRentalSitesCommand;
import com.taltevo.rest.rentalv2.FindRentalSitesRestResponse;

public class RentalFindRentalSitesRequest extends RestRequestBase {
	
	public RentalFindRentalSitesRequest(Context context, FindRentalSitesCommand cmd) {
        super(context, cmd);

        setApi("/rental/findRentalSites");
        setResponseClazz(FindRentalSitesRestResponse.class);
    }

}
