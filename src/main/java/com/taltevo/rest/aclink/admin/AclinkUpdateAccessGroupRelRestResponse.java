/*
 * Wraps a ListAccessGroupRelResponse, a list response type, in a RestResponseBase reply through
 * one public response field and its getter and setter.
 */
package com.taltevo.rest.aclink.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.ListAccessGroupRelResponse;

public class AclinkUpdateAccessGroupRelRestResponse extends RestResponseBase {
    public ListAccessGroupRelResponse response;

    public ListAccessGroupRelResponse getResponse() {
        return response;
    }

    public void setResponse(ListAccessGroupRelResponse response) {
        this.response = response;
    }
}
