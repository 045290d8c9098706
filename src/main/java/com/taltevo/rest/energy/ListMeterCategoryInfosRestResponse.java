/*
 * Wraps a ListMeterCategoryInfosResponse as the payload of a REST reply, with the remaining shape
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class ListMeterCategoryInfosRestResponse extends RestResponseBase {

    public ListMeterCategoryInfosResponse response;

    public ListMeterCategoryInfosResponse getResponse() {
        return response;
    }

    public void setResponse(ListMeterCategoryInfosResponse response) {
        this.response = response;
    }
}
