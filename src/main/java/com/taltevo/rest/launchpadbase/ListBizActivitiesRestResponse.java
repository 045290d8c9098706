/*
 * Places a ListBizActivitiesResponse in the response field of a RestResponseBase, so the activity
 * list sits at response.body.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.rest.RestResponseBase;

public class ListBizActivitiesRestResponse extends RestResponseBase {

    public ListBizActivitiesResponse response;

    public ListBizActivitiesResponse getResponse() {
        return response;
    }

    public void setResponse(ListBizActivitiesResponse response) {
        this.response = response;
    }
}
