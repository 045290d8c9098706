/*
 * Puts a ListTaskCategoriesResponse into the shared RestResponseBase reply. The public response
 * field and its getter and setter all reach the same object.
 */
package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the list task categories request.
 */
public class ListTaskCategoriesRestResponse extends RestResponseBase {
    public ListTaskCategoriesResponse response;

    public ListTaskCategoriesResponse getResponse() {
        return response;
    }

    public void setResponse(ListTaskCategoriesResponse response) {
        this.response = response;
    }
}
