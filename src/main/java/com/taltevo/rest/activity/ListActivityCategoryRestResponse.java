/*
 * Envelope extending RestResponseBase that carries a ListActivityCategoryReponse from the
 * ui.activity package, a different type from ListActivityCategoriesResponse in this package.
 */
package com.taltevo.rest.activity;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.activity.ListActivityCategoryReponse;

/**
 * Reply envelope of the list activity category request.
 */
public class ListActivityCategoryRestResponse extends RestResponseBase {
    public ListActivityCategoryReponse response;

    public ListActivityCategoryReponse getResponse() {
        return response;
    }

    public void setResponse(ListActivityCategoryReponse response) {
        this.response = response;
    }
}
