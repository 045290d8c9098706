/*
 * Wraps a ListMeterCategoriesResponse as the payload of a REST reply, inheriting the rest of its
 * shape from RestResponseBase.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class ListMeterCategoriesRestResponse extends RestResponseBase {

    public ListMeterCategoriesResponse response;

    public ListMeterCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListMeterCategoriesResponse response) {
        this.response = response;
    }
}
