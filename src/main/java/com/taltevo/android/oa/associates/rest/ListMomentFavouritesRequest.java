/*
 * Wraps a ListMomentFavouritesCommand as a request to the /enterprisemoment/listMomentFavourites
 * path and names ListMomentFavouritesRestResponse as its response class; the caller supplies the
 * command and a Context.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.ListMomentFavouritesCommand;
import com.taltevo.rest.enterprisemoment.ListMomentFavouritesRestResponse;

public class ListMomentFavouritesRequest extends RestRequestBase {

    public ListMomentFavouritesRequest(Context context, ListMomentFavouritesCommand cmd) {
        super(context, cmd);
        setApi("/enterprisemoment/listMomentFavourites");
        setResponseClazz(ListMomentFavouritesRestResponse.class);
    }
}
