/*
 * Wraps a SearchGeneralFormValuesCommand as a REST request to the generalFormV2
 * searchGeneralFormValues path, and parses the reply as SearchGeneralFormValuesRestResponse.
 */
package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.SearchGeneralFormValuesCommand;

/**
 * Searches the values filled into a form.
 */
public class SearchGeneralFormValuesRequest extends RestRequestBase {

    /**
     * The command carries the search criteria, and the context goes to the base request along with
     * it.
     */
    public SearchGeneralFormValuesRequest(Context context, SearchGeneralFormValuesCommand command) {
        super(context, command);
        setApi("/generalFormV2/searchGeneralFormValues");
        setResponseClazz(SearchGeneralFormValuesRestResponse.class);
    }
}
