/*
 * Extends RestResponseBase with a ListTaskCategoriesResponse taken from the pmtask package, so
 * task categories come back in that package's response shape.
 */
package com.taltevo.rest.equipment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.ListTaskCategoriesResponse;

public class ListTaskCategoriesRestResponse extends RestResponseBase{
    public ListTaskCategoriesResponse response;

    public ListTaskCategoriesRestResponse(){

    }

    public ListTaskCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListTaskCategoriesResponse response) {
        this.response = response;
    }
}
