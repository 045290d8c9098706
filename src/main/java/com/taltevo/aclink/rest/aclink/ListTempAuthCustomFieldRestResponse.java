/*
 * Wraps a ListTempAuthCustomFieldResponse payload in a RestResponseBase subclass, reachable
 * through the public response field or its getter and setter.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListTempAuthCustomFieldRestResponse extends RestResponseBase {
    public ListTempAuthCustomFieldResponse response;

    public ListTempAuthCustomFieldResponse getResponse() {
        return response;
    }

    public void setResponse(ListTempAuthCustomFieldResponse response) {
        this.response = response;
    }

}
