/*
 * Holds the REST envelope of a form value search, with the search result kept as a single field
 * next to whatever RestResponseBase carries.
 */
package com.taltevo.android.modual.form.rest;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generalformv2.SearchGeneralFormValuesResponse;

/**
 * REST envelope of a form value search.
 */
public class SearchGeneralFormValuesRestResponse extends RestResponseBase {

    /**
     * Stays null until it is set, either by the response parser or through setResponse.
     */
    private SearchGeneralFormValuesResponse response;

    public SearchGeneralFormValuesResponse getResponse() {
        return response;
    }

    public void setResponse(SearchGeneralFormValuesResponse response) {
        this.response = response;
    }
}
