/*
 * Wraps a ListNewAuthDoorsInMessageResponse in the RestResponseBase envelope through its response
 * field.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListNewAuthDoorsInMessageRestResponse extends RestResponseBase {

    public ListNewAuthDoorsInMessageResponse response;

    public ListNewAuthDoorsInMessageResponse getResponse() {
        return response;
    }

    public void setResponse(ListNewAuthDoorsInMessageResponse response) {
        this.response = response;
    }

}
